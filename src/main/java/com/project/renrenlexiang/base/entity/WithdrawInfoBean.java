/*
 * Holds the withdraw-page reply as two objects that Gson fills independently. data carries the
 * balance and phone number, and other carries the fee rate and the allowed amount range; either
 * may be null if its key is absent.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 提现页信息（withdrawInfo）：data 为余额和手机号，other 为手续费百分比和提现金额范围
 */
public class WithdrawInfoBean {
    private DataBean data;
    private OtherBean other;

    public DataBean getData() { return data; }
    public OtherBean getOther() { return other; }

    public static class DataBean {
        private String usable_money;
        private String phone_num;

        public String getUsable_money() { return usable_money; }
        public String getPhone_num() { return phone_num; }
    }

    public static class OtherBean {
        /** 手续费，百分数（如 "2" 即 2%） */
        private String withdraw_charge;
        /**
         * The limits arrive as Strings, so compare them only after parsing; text order puts "100"
         * before "20".
         */
        private String min_money;
        private String max_money;

        public String getWithdraw_charge() { return withdraw_charge; }
        public String getMin_money() { return min_money; }
        public String getMax_money() { return max_money; }
    }
}
