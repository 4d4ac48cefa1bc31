/*
 * Response wrapper whose elements are EveryDayTaskBean groups, kept in the order the response
 * gives.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 每日任务页应答（missionList）：每项是一组任务
 */
public class EveryDayBean {
    private List<EveryDayTaskBean> data;

    public List<EveryDayTaskBean> getData() { return data; }
}
