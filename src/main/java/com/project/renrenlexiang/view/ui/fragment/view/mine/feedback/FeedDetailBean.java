/*
 * Carries a single record in data, read through FeedbackBean.FeedbackItem's own accessors.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

/**
 * 反馈 / 投诉详情应答，data 与列表项同形
 */
public class FeedDetailBean {
    private FeedbackBean.FeedbackItem data;

    public FeedbackBean.FeedbackItem getData() { return data; }
}
