/*
 * Holds one chat reply as three lists: MsgBean entries in data and q_content, and GuessAskBean
 * entries in guess_list. Each list is null until set, so check before iterating.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * Description:<ChatMsgBean>
 */
public class ChatMsgBean {

    private List<MsgBean> data;

    private List<MsgBean> q_content;

    private List<GuessAskBean> guess_list;

    public List<MsgBean> getData() {
        return data;
    }

    public void setData(List<MsgBean> data) {
        this.data = data;
    }

    public List<MsgBean> getQ_content() {
        return q_content;
    }

    public void setQ_content(List<MsgBean> q_content) {
        this.q_content = q_content;
    }

    public List<GuessAskBean> getGuess_list() {
        return guess_list;
    }

    public void setGuess_list(List<GuessAskBean> guess_list) {
        this.guess_list = guess_list;
    }
}
