/*
 * Same shape as AuditNumRsp, with data reusing HomeWaitAuditNumBean.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 我的任务各状态的数量（auditNum）
 */
public class MyTaskNumBean {
    private HomeWaitAuditNumBean data;

    public HomeWaitAuditNumBean getData() { return data; }
}
