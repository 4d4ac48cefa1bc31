/*
 * Newbie quiz holding the task id and a list of questions, each with its answers; every answer
 * carries the server flag and a client-side selection state.
 */
package com.project.renrenlexiang.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手答题任务（Mission/getQuestion）：id 为任务 id，question 为题目
 */
public class TaskQuestionBean {
    private int id;
    private List<QuestionBean> question;

    public int getId() { return id; }
    public List<QuestionBean> getQuestion() { return question; }

    public static class QuestionBean {
        private String name;
        private ArrayList<AnswerBean> answer;

        public String getName() { return name; }
        public ArrayList<AnswerBean> getAnswer() { return answer; }

        public static class AnswerBean {
            private String content;
            /** 服务端给出的答案标记，QuestionActivity 把 1 当作答错 */
            private int is_true;
            /** 是否被选中，只在客户端用 */
            private boolean is_check;

            public String getContent() { return content; }
            public int getIs_true() { return is_true; }
            public boolean isIs_check() { return is_check; }
            public void setIs_check(boolean is_check) { this.is_check = is_check; }
        }
    }
}
