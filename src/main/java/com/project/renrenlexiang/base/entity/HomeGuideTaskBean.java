/*
 * Guide task name with its reward money, kept as a string rather than a number.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 首页红包弹窗里的新手引导任务（guideTask）
 */
public class HomeGuideTaskBean {
    private String name;
    private String money;

    public String getName() { return name; }
    public String getMoney() { return money; }
}
