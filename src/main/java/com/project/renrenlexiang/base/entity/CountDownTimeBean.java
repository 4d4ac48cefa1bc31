/*
 * Response wrapper with one int payload and no setter.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 抢任务冷却倒计时（countDown），data 为剩余秒数
 */
public class CountDownTimeBean {
    private int data;

    public int getData() { return data; }
}
