/*
 * One page of coupons, with page metadata in other and the coupons in data, all read-only. Here
 * maxpage counts pages, unlike the count fields of other list models, which count items.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 优惠券列表的一页（coupon/couponList），other.maxpage 为总页数
 */
public class CouponsBean {
    private OtherBean other;
    private List<DataBean> data;

    public OtherBean getOther() { return other; }
    public List<DataBean> getData() { return data; }

    public static class OtherBean {
        private int maxpage;

        public int getMaxpage() { return maxpage; }
    }

    public static class DataBean {
        private int id;
        private String coupon_code;
        private String name;
        /**
         * The price stays the string the response gives, so the model does no float rounding.
         */
        private String price;
        /** 使用场景的名字和编号（2、3 升级会员，4-10 各种卡） */
        private String scene;
        private int scene_id;
        /** 秒 */
        private long start_time;
        /**
         * In seconds, like start_time.
         */
        private long end_time;
        /** 2316 可用、2317 已使用、2319 已领取 */
        private int status;
        /**
         * Expiry is carried by is_expire, separately from status.
         */
        private int is_expire;

        public int getId() { return id; }
        public String getCoupon_code() { return coupon_code; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getScene() { return scene; }
        public int getScene_id() { return scene_id; }
        public long getStart_time() { return start_time; }
        public long getEnd_time() { return end_time; }
        public int getStatus() { return status; }
        public int getIs_expire() { return is_expire; }
    }
}
