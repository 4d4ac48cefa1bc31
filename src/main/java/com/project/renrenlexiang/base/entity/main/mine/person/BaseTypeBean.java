/*
 * Holds the system-setting option list. getData is null when data is absent, and each BaseTypeItem
 * pairs a submit code with its display name.
 */
package com.project.renrenlexiang.base.entity.main.mine.person;

import java.util.List;

/**
 * 系统设置的选项列表（general/systemSetting）
 */
public class BaseTypeBean {
    private List<BaseTypeItem> data;

    public List<BaseTypeItem> getData() { return data; }
}
