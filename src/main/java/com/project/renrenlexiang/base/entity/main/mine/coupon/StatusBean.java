/*
 * Event object posted on RxBus. Receivers tell the two cases apart only by code, so id carries a
 * coupon code only when code is 10000.
 */
package com.project.renrenlexiang.base.entity.main.mine.coupon;

/**
 * RxBus 事件：选中优惠券（code 10000，id 为券码）或不用优惠券（code 10001）
 */
public class StatusBean {
    public int code;
    public String id;
    public double price;
}
