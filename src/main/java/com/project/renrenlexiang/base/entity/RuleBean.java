/*
 * The rule text is nested in data.content, unlike SignRuleBean, whose data is the text itself.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 等级规则（index/rankRule）
 */
public class RuleBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String content;

        public String getContent() { return content; }
    }
}
