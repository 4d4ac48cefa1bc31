/*
 * Marker interface with no methods, used as the bound on the view types presenters accept.
 */
package com.project.renrenlexiang.base.view.ui;

public interface IBaseView {

}
