/*
 * Result callback from HttpHperUtils. requestCode lets one listener tell several requests apart.
 * Failures carry no requestCode, so a listener cannot tell which request failed.
 */
package com.project.renrenlexiang.base.http.interceptor.http;

/**
 * HttpHperUtils 的结果回调：code 为 0 时回 onSuccessResult，否则把 msg 交给 onFaileResult。
 */
public interface IHttpRespondListener {

    void onSuccessResult(Object data, Object other, int count, int requestCode);

    void onFaileResult(String msg);
}
