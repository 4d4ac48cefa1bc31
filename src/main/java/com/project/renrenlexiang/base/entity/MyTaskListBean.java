/*
 * Page of user tasks that uses HomeTaskBean like the home list; count totals all pages, not this
 * one.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 我的任务列表的一页（userTaskList），count 为总条数
 */
public class MyTaskListBean {
    private List<HomeTaskBean> data;
    private int count;

    public List<HomeTaskBean> getData() { return data; }
    public int getCount() { return count; }
}
