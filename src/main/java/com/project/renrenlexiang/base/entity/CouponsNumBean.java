/*
 * Response wrapper with one int payload and no setter.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 可用优惠券张数（useCouponNum），data 即张数
 */
public class CouponsNumBean {
    private int data;

    public int getData() { return data; }
}
