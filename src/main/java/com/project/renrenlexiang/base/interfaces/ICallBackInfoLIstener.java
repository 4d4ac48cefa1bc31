/*
 * Callback that hands one String back to its caller.
 */
package com.project.renrenlexiang.base.interfaces;

/**
 * 把一条信息（如 id）回传给调用方。
 */
public interface ICallBackInfoLIstener {

    void callBackInfoListener(String id);
}
