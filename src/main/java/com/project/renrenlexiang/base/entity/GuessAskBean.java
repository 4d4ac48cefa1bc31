/*
 * A suggested question as an id and text; lists of these attach to MsgBean through
 * setGuessAskList.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 客服回复里的猜你想问
 */
public class GuessAskBean {
    private int id;
    private String question;

    public int getId() { return id; }
    public String getQuestion() { return question; }
}
