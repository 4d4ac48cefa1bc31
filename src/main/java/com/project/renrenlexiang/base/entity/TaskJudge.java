/*
 * Wrapper whose data subclasses HomeWaitGetBean, so it can be used wherever that type is expected.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 待领取金额应答（index/taskJudge）
 */
public class TaskJudge {
    private DataBean data;

    public DataBean getData() { return data; }

    /** 与首页读的待领取信息相同 */
    public static class DataBean extends HomeWaitGetBean {
    }
}
