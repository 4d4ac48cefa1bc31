/*
 * Another wrapper for the same counts, typing data as a subclass so it stays assignable to
 * HomeWaitAuditNumBean.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 各状态任务数应答（index/auditNum）
 */
public class MyTaskStateNumBean {
    private DataBean data;

    public DataBean getData() { return data; }

    /** 与 HomeWaitAuditNumBean 相同 */
    public static class DataBean extends HomeWaitAuditNumBean {
    }
}
