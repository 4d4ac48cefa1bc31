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

        public void setItemType(int itemType) { this.itemType = itemType; }

        @Override
        public int getItemType() { return itemType; }
    }
}
