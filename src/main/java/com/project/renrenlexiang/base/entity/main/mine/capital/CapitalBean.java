/*
 * Public fields Gson fills with the capital summary; every amount is a String in yuan and must be
 * parsed before any arithmetic.
 */
package com.project.renrenlexiang.base.entity.main.mine.capital;

/**
 * 资金详情：余额、上月 / 本月佣金、已提现金额（元）
 */
public class CapitalBean {
    public String usable_money;
    public String lastmonth_commission;
    public String thismonth_commission;
    public String withdraw_money;
}
