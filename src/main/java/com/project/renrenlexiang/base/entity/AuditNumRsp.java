/*
 * Response wrapper whose data reuses HomeWaitAuditNumBean for the per-status counts.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 各状态任务数应答（index/auditNum）
 */
public class AuditNumRsp {
    private HomeWaitAuditNumBean data;

    public HomeWaitAuditNumBean getData() { return data; }
}
