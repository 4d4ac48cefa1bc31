/*
 * Models one page of coupons. data holds the items and other carries the page count, so a caller
 * can stop requesting pages once it reaches maxpage. Each item is a MultiItemEntity, which lets a
 * multi-type adapter choose a layout from getItemType.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.coupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 优惠券列表的一页（coupon/couponList），other.maxpage 为总页数
 */
public class CouponBean {
    private OtherBean other;
    private List<DataBean> data;

    public OtherBean getOther() { return other; }
    public List<DataBean> getData() { return data; }

    public static class OtherBean {
        private int maxpage;

        public int getMaxpage() { return maxpage; }
    }

    public static class DataBean implements MultiItemEntity {
        /** 列表布局：1 纸券、2 卡券，由所在的页签设置 */
        private int itemType;
        private String coupon_code;
        private String price;
        /** 纸券类型：1 广告主、2 白银、3 青铜升级券 */
        private int use_type;
        /** 秒 */
        private long start_time;
        /**
         * Like start_time, this is in seconds, so multiply it by 1000 before passing it to APIs
         * that take milliseconds.
         */
        private long end_time;
        /** 2315 未领取、2316 去使用、2317 已使用、2319 已被领 */
        private int status;

        public String getCoupon_code() { return coupon_code; }
        public String getPrice() { return price; }
        public int getUse_type() { return use_type; }
        public long getStart_time() { return start_time; }
        public long getEnd_time() { return end_time; }
        public int getStatus() { return status; }

        /**
         * itemType is never filled from the coupon fields. It stays 0 until a caller sets it here,
         * so it must be set before the item is bound.
         */
        public void setItemType(int itemType) { this.itemType = itemType; }

        @Override
        public int getItemType() { return itemType; }
    }
}
