/*
 * Holds the member-upgrade quote that Gson fills from the reply: the target level, its fee, the
 * usable coupon count and the balance. Money fields are Strings in yuan, so comparing the fee with
 * the balance needs parsing first. all_coupon is an int and stays 0 when its key is missing.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 升级会员的价格（member/rankRecharge）
 */
public class UpgradeMemberInfoBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /** 等级 id：2008 青铜、1 白银 */
        private String id;
        private String l_name;
        /** 升级费用，元 */
        private String recharge_limit;
        /** 可用优惠券张数 */
        private int all_coupon;
        /** 余额，元 */
        private String usable_money;

        public String getId() { return id; }
        public String getL_name() { return l_name; }
        public String getRecharge_limit() { return recharge_limit; }
        public int getAll_coupon() { return all_coupon; }
        public String getUsable_money() { return usable_money; }
    }
}
