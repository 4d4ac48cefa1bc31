/*
 * Read-only detail of one coupon: the fields of CouponsBean.DataBean plus rule text, share text
 * and image, and the multi-claim fields. The two classes are separate, so a field added to one is
 * not in the other.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 优惠券详情（coupon/couponDetail）
 */
public class CouponsDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String coupon_code;
        private String name;
        /**
         * Kept as a string, as in CouponsBean.
         */
        private String price;
        private String scene;
        private int scene_id;
        /** 秒 */
        private long start_time;
        /**
         * In seconds, like start_time; multiply by 1000 for millisecond date APIs.
         */
        private long end_time;
        private String rule_detail;
        /** 2316 可用、2317 已使用、2319 已领取 */
        private int status;
        private int is_expire;
        private String share_content;
        /**
         * Stored as the string the response gives.
         */
        private String share_img;
        /** 2 表示可多人领取，此时 has_num 为剩余张数 */
        private int one_more;
        /**
         * An int count that pairs with one_more.
         */
        private int has_num;

        public int getId() { return id; }
        public String getCoupon_code() { return coupon_code; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getScene() { return scene; }
        public int getScene_id() { return scene_id; }
        public long getStart_time() { return start_time; }
        public long getEnd_time() { return end_time; }
        public String getRule_detail() { return rule_detail; }
        public int getStatus() { return status; }
        public int getIs_expire() { return is_expire; }
        public String getShare_content() { return share_content; }
        public String getShare_img() { return share_img; }
        public int getOne_more() { return one_more; }
        public int getHas_num() { return has_num; }
    }
}
