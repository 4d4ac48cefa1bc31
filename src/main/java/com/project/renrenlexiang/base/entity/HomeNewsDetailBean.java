/*
 * Full news article for display: the detail form of HomeNewsBean, without the id or image and with
 * the HTML body added.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 资讯详情，n_content 为 HTML，n_type 23 公司动态、其他为宣传资料，create_time 为秒
 */
public class HomeNewsDetailBean {
    private String title;
    private long create_time;
    private int n_type;
    private String n_content;

    public String getTitle() { return title; }
    public long getCreate_time() { return create_time; }
    public int getN_type() { return n_type; }
    public String getN_content() { return n_content; }
}
