/*
 * Response wrapper that reuses HomeNoticeBean as the notice detail payload.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 公告详情应答（noticeDetail）
 */
public class GongGaoBean {
    private HomeNoticeBean data;

    public HomeNoticeBean getData() { return data; }
}
