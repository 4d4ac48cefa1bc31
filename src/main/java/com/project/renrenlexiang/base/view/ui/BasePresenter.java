/*
 * Holds the attached view between attachView and disAttachView; after detaching, mViewInterface is
 * null, so late callbacks must check for null.
 */
package com.project.renrenlexiang.base.view.ui;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mViewInterface;

    @Override public void attachView(V mViewInterface) {
        this.mViewInterface = mViewInterface;
    }

    @Override public void disAttachView() {
        mViewInterface = null;
    }
}
