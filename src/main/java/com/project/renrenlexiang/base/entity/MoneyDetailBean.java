/*
 * Holds a result for a money summary: an integer status code, a message, an extra string and a
 * nested DataBean that carries every amount as text. The class only stores and returns values and
 * does no parsing, checking or conversion, so any arithmetic or formatting of the amounts has to
 * happen in the caller after it parses the strings. Each getter returns the stored reference
 * itself, and each setter replaces it without validation.
 */
package com.project.renrenlexiang.base.entity;

public class MoneyDetailBean {

    /**
     * Primitive int, so a bean that was never given a code reports 0 rather than null, and that
     * cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers reading amounts through getData must check
     * for null first.
     */
    private DataBean data;
    /**
     * A free-form extra string that nothing in this class reads or interprets.
     */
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
     * Static nested class, so it can be created with new MoneyDetailBean.DataBean() without an
     * enclosing instance. Every amount is a String, so a value such as "12.50" keeps its exact
     * text and scale, and an empty or non-numeric string is accepted as is.
     */
    public static class DataBean {

        /**
         * First of fifteen amount fields; all default to null, and no sign or range is enforced
         * here.
         */
        private String usable_grants;
        private String total_money;//累计获益
        private String usable_money;//可用佣金(余额)
        private String freeze_money;//冻结佣金
        private String withdraw_money;
        private String recharge_money;
        private String consume;//累计任务消费
        private String earnings;//累计佣金
        private String commission;
        private String finish_task_money;
        private String thaw_money;//累计解冻
        private String deduct_money;//累计扣除
        private String user_recharge;//累计充值
        /**
         * The last-month and this-month values are separate fields, and nothing here relates them
         * to each other or to commission.
         */
        private String lastmonth_commission;
        private String thismonth_commission;

        public String getTotal_money() {
            return total_money;
        }

        /**
         * Setters store the given string reference without trimming or checking, so passing null
         * clears the value.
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
