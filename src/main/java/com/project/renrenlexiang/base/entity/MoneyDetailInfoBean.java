/*
 * Stores a status code, a message, an extra string and a nested DataBean of money amounts kept as
 * text, with plain getters and setters and no logic. Its fields match MoneyDetailBean's name for
 * name and type for type, yet the two classes and their DataBean types are unrelated. An instance
 * of one cannot be assigned to a variable of the other, and a field added to one does not appear
 * in the other. Values are returned and replaced as stored references, with no parsing or
 * validation.
 */
package com.project.renrenlexiang.base.entity;

public class MoneyDetailInfoBean {

    /**
     * Defaults to 0 when unset, the same value an explicit 0 would give.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so check getData for null before reading amounts.
     */
    private DataBean data;
    private String other;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Static nested, so MoneyDetailInfoBean.DataBean can be created on its own. Its simple name
     * clashes with MoneyDetailBean.DataBean, so code using both must qualify at least one of them.
     */
    public static class DataBean {

        /**
         * Every amount is a String that defaults to null. Text such as "0.00" or "" is kept
         * exactly as set, and no sign, range or format is checked.
         */
        private String usable_grants;
        private String total_money;
        private String usable_money;
        private String freeze_money;
        private String withdraw_money;
        private String recharge_money;
        private String consume;
        private String earnings;
        private String commission;
        private String finish_task_money;
        private String thaw_money;
        private String deduct_money;
        private String user_recharge;
        private String lastmonth_commission;
        private String thismonth_commission;

        public String getTotal_money() {
            return total_money;
        }

        /**
         * Each setter overwrites the field with the given reference, so a later call replaces an
         * earlier value and null clears it.
         */
        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getUsable_money() {
            return usable_money;
        }

        public void setUsable_money(String usable_money) {
            this.usable_money = usable_money;
        }

        public String getConsume() {
            return consume;
        }

        public void setConsume(String consume) {
            this.consume = consume;
        }

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public void setWithdraw_money(String withdraw_money) {
            this.withdraw_money = withdraw_money;
        }

        public String getFreeze_money() {
            return freeze_money;
        }

        public void setFreeze_money(String freeze_money) {
            this.freeze_money = freeze_money;
        }

        public String getRecharge_money() {
            return recharge_money;
        }

        public void setRecharge_money(String recharge_money) {
            this.recharge_money = recharge_money;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getFinish_task_money() {
            return finish_task_money;
        }

        public void setFinish_task_money(String finish_task_money) {
            this.finish_task_money = finish_task_money;
        }

        public String getDeduct_money() {
            return deduct_money;
        }

        public void setDeduct_money(String deduct_money) {
            this.deduct_money = deduct_money;
        }

        public String getThaw_money() {
            return thaw_money;
        }

        public void setThaw_money(String thaw_money) {
            this.thaw_money = thaw_money;
        }

        public String getUser_recharge() {
            return user_recharge;
        }

        public void setUser_recharge(String user_recharge) {
            this.user_recharge = user_recharge;
        }

        public String getUsable_grants() {
            return usable_grants;
        }

        public void setUsable_grants(String usable_grants) {
            this.usable_grants = usable_grants;
        }

        public String getLastmonth_commission() {
            return lastmonth_commission;
        }

        public void setLastmonth_commission(String lastmonth_commission) {
            this.lastmonth_commission = lastmonth_commission;
        }

        public String getThismonth_commission() {
            return thismonth_commission;
        }

        public void setThismonth_commission(String thismonth_commission) {
            this.thismonth_commission = thismonth_commission;
        }
    }
}
