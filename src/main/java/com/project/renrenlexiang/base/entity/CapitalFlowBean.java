/*
 * One page of flow entries; count is the overall total, not the size of data.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 资金明细 / 提现明细的一页（moneyLog、rechargeWithdraw），count 为总条数
 */
public class CapitalFlowBean {
    private List<DataBean> data;
    private int count;

    public List<DataBean> getData() { return data; }
    public int getCount() { return count; }
}
