/*
 * Presenter contract: load data, and attach or detach its view.
 */
package com.project.renrenlexiang.base.view.ui;

public interface IBasePresenter<V extends IBaseView> {
    void initData();
    void attachView(V view);
    void disAttachView();
}
