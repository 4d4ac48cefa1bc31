/*
 * Receives the outcome of a request: a response object on success, or the IOException on failure.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener;

import java.io.IOException;

public interface DisposeDataListener {

    /**
     * 请求成功回调事件处理
     */
    void onSuccess(Object responseObj);

    /*请求失败回调事件处理*/

    void onFailure(IOException e);
}
