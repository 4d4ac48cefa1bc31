/*
 * Task page with both a cursor and a total; the next page starts from maxid, not from a page
 * number.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 任务列表的一页（taskList2 / userTaskList）：maxid 为下一页的起点，count 为总条数
 */
public class TaskBean {
    private List<HomeTaskBean> data;
    private int maxid;
    private int count;

    public List<HomeTaskBean> getData() { return data; }
    public int getMaxid() { return maxid; }
    public int getCount() { return count; }
}
