/*
 * Payment options with server fields, plus two client-only fields that setters fill after loading.
 */
package com.project.renrenlexiang.base.entity;

import java.util.ArrayList;

/**
 * 支付方式列表（payList）
 */
public class PayMethodListBean {
    private ArrayList<PayMethodDataBean> data;

    public ArrayList<PayMethodDataBean> getData() { return data; }

    public static class PayMethodDataBean {
        private String title;
        /** balance、balance_grants、alipay、wxpay 等 */
        private String pay_type;
        /** 1 启用，0 未启用 */
        private int is_enable;
        /** 以下两项只在客户端用：余额提示和余额是否够付 */
        private String remark;
        /**
         * Defaults to false, so a method counts as not affordable until setCanChoice(true) is
         * called.
         */
        private boolean canChoice;

        public String getTitle() { return title; }
        public String getPay_type() { return pay_type; }
        public int getIs_enable() { return is_enable; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
        public boolean isCanChoice() { return canChoice; }
        public void setCanChoice(boolean canChoice) { this.canChoice = canChoice; }
    }
}
