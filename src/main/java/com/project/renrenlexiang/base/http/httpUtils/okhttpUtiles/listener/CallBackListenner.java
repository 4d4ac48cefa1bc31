package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener;

/**
 * Three outcomes: failure with a message, reload, or success with a flag.
 */
public interface CallBackListenner {

    void onFaildResult(String error , String logoutoId);

    void onReload(String logoutoId);

    void onSuccessResult(Object result, int flag , String logoutId);

}
