/*
 * Bridges OkHttp and DisposeDataListener across threads. Both OkHttp callbacks arrive on a worker
 * thread, and every outcome is re-posted through one main-Looper Handler, so the listener only
 * ever runs on the UI thread. A body that cannot be read takes the same failure path as a network
 * error.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Response;

import android.os.Handler;
import android.os.Looper;

import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataHandle;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 在 OkHttp 工作线程读出响应体，再到主线程把它作为 String 交给 onSuccess；请求或读取失败时把 IOException 交给 onFailure。
 * 不看 HTTP 状态码，状态由调用方解析响应体中的 code 判断。
 */
public class CommonjsonCallback implements Callback {

    /**
     * Because this Handler is bound to the main Looper, posted work runs on the UI thread
     * whichever thread OkHttp used.
     */
    private final Handler mDeliveryHandler = new Handler(Looper.getMainLooper());
    private final DisposeDataListener mListener;

    public CommonjsonCallback(DisposeDataHandle handle) {
        // The listener is copied once here; replacing the handle's mListener later does not affect
        // this callback.
        this.mListener = handle.mListener;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        mDeliveryHandler.post(() -> mListener.onFailure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        final String body;
        // The body must be read on the worker thread. Reading it inside the posted Runnable would
        // do network IO on the main thread.
        try {
            // string() 读完后关闭响应体
            body = response.body().string();
        } catch (IOException e) {
            // Reusing onFailure means read errors are posted to the main thread as well.
            onFailure(call, e);
            return;
        }
        // body is final, so the lambda can capture it.
        mDeliveryHandler.post(() -> mListener.onSuccess(body));
    }
}
