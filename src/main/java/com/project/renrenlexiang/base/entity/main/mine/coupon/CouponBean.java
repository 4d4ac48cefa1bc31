/*
 * Public fields Gson fills for one coupon in the list. start_time and end_time are seconds and
 * must be multiplied by 1000 for Java millisecond APIs. price is a double, so summing prices can
 * carry binary rounding error.
 */
package com.project.renrenlexiang.base.entity.main.mine.coupon;

/**
 * 优惠券列表的一张（coupon/couponList），时间为秒，is_expire 为 1 表示已过期
 */
public class CouponBean {
    public String coupon_code;
    public String name;
    public int use_type;
    public String use_type_name;
    public double price;
    public long start_time;
    public long end_time;
    public int is_expire;
}
