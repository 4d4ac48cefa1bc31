/*
 * Response wrapper holding the full TagBean list used for filtering.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 任务标签列表（sys/tag）
 */
public class MoreTaskTagBean {
    private List<TagBean> data;

    public List<TagBean> getData() { return data; }
}
