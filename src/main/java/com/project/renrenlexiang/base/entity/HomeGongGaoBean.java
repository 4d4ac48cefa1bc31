/*
 * Notice bar entry with only an id and title; the full notice is the HomeNoticeBean inside
 * GongGaoBean.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 首页公告栏的一条（noticeList）
 */
public class HomeGongGaoBean {
    private int id;
    private String title;

    public int getId() { return id; }
    public String getTitle() { return title; }
}
