/*
 * Tag with a numeric id sent as the filter value and a display name.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 任务标签（sys/tag 的一项），选中的 id 作为 tag 参数筛选任务
 */
public class TagBean {
    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
