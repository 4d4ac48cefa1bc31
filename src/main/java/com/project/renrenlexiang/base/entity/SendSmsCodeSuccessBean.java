/*
 * Only the status code is read; any other payload in the response is not mapped.
 */
package com.project.renrenlexiang.base.entity;

/**
 * checkPhone / sendCode 的应答，code 即应答的 statusCode（10007 手机号已注册，1050 账号异常）
 */
public class SendSmsCodeSuccessBean {
    private int code;

    public int getCode() { return code; }
}
