/*
 * Response model with a single string payload and no setter.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 支付宝支付的应答（member/rankPay），data 为签好名的订单串
 */
public class AlipaySignInfoBean {
    private String data;

    public String getData() { return data; }
}
