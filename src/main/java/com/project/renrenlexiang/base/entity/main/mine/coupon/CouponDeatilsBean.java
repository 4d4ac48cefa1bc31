package com.project.renrenlexiang.base.entity.main.mine.coupon;

/**
 * 优惠券详情（按券码查询），时间为秒，is_expire 为 1 表示已过期
 */
public class CouponDeatilsBean {
    public String coupon_code;
    public String name;
    public int use_type;
    public String use_type_name;
    public double price;
    public long start_time;
    public long end_time;
    public int is_expire;
    /**
     * This is the only field the list version lacks; the times here are seconds as well.
     */
    public String rule_detail;
}
