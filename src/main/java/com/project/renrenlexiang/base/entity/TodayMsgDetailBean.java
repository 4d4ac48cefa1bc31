/*
 * Holds the news-detail reply; getData returns the parsed HomeNewsDetailBean, or null when the
 * reply has no data.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 资讯详情应答（newsDetail）
 */
public class TodayMsgDetailBean {
    private HomeNewsDetailBean data;

    public HomeNewsDetailBean getData() { return data; }
}
