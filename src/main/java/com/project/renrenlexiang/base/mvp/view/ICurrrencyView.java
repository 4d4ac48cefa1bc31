/*
 * Callback interface a view implements to receive CurrencyPresenter results. data and other are
 * untyped values from the reply envelope, so the view casts them according to requestCode.
 */
package com.project.renrenlexiang.base.mvp.view;

import com.project.renrenlexiang.base.view.ui.IBaseView;

/**
 * 通用请求的界面回调：成功时收到 data、other、count（或 maxid）和发起请求时的 requestCode，失败时收到提示信息。
 */
public interface ICurrrencyView extends IBaseView {

    void onSuccess(Object data, Object other, int count, int requestCode);

    void onFailure(String msg);
}
