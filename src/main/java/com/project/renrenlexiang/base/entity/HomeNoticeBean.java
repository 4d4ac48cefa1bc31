/*
 * Full notice for display, wrapped by GongGaoBean as the noticeDetail payload; all fields are
 * read-only.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 公告详情，a_content 为 HTML，create_time 为秒
 */
public class HomeNoticeBean {
    private String title;
    private long create_time;
    private String a_content;

    public String getTitle() { return title; }
    public long getCreate_time() { return create_time; }
    public String getA_content() { return a_content; }
}
