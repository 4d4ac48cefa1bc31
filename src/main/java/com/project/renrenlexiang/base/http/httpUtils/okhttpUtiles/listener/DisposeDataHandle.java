/*
 * Carries a DisposeDataListener into CommonjsonCallback, which reads mListener once, in its
 * constructor.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener;

/**
 * 把处理结果的 DisposeDataListener 交给 CommonjsonCallback。
 */
public class DisposeDataHandle {

    /**
     * The field is public and mutable, but a change made after the callback is built is never seen
     * by it.
     */
    public DisposeDataListener mListener;

    public DisposeDataHandle(DisposeDataListener listener) {
        this.mListener = listener;
    }
}
