/*
 * One news entry with id, title, type, time and image. n_type only separates 23 from every other
 * value, so any unknown type falls into the promotional group.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 资讯列表的一条（newsList），n_type 23 公司动态、其他为宣传资料，create_time 为秒
 */
public class HomeNewsBean {
    private int id;
    private String title;
    private int n_type;
    /**
     * Seconds; multiply by 1000 for millisecond date APIs.
     */
    private long create_time;
    private String news_img;

    public int getId() { return id; }
    public String getTitle() { return title; }
    public int getN_type() { return n_type; }
    public long getCreate_time() { return create_time; }
    public String getNews_img() { return news_img; }
}
