/*
 * Page of HomeNewsBean entries, where count is the total across pages rather than data.size().
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 资讯列表的一页（newsList），count 为总条数
 */
public class NewsBean {
    private List<HomeNewsBean> data;
    private int count;

    public List<HomeNewsBean> getData() { return data; }
    public int getCount() { return count; }
}
