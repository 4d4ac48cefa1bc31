/*
 * Same id and question shape as GuessAskBean, but a separate class for the help list.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 客服页的常见问题（helpList 的一条）
 */
public class ServerAutoQuestionBean {
    private int id;
    private String question;

    public int getId() { return id; }
    public String getQuestion() { return question; }
}
