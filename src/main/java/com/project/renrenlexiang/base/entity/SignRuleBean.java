/*
 * The rule text sits directly in data, unlike the nested content of RuleBean.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 积分规则（index/integralRule），data 即规则文字
 */
public class SignRuleBean {
    private String data;

    public String getData() { return data; }
}
