package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener;

/**
 * Three outcomes: failure with a message, reload, or success with a request code.
 */
public interface CallBackListenner {

    void onFaildResult(String error , String url);

    void onReload(String url);

    void onSuccessResult(Object result, int requestCode , String url);

}
