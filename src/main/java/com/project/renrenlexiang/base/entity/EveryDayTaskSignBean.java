/*
 * Response wrapper whose data is the EveryDaySignBean with the status and article list.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 每日签到页应答（userv2/index/pointSignin）
 */
public class EveryDayTaskSignBean {
    private EveryDaySignBean data;

    public EveryDaySignBean getData() { return data; }
}
