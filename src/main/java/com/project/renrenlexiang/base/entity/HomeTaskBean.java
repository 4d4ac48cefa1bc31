/*
 * Describes one task on the home list: ids, title, type, price, content, an expiration time as a
 * long, the remaining count and state values. It also holds the tag and grade lists with their
 * text lists, and the ordered TaskStepsBean steps. Every field is plain storage except
 * task_user_state, which is kept as a string but read back as an int. Lists stay null until set.
 */
package com.project.renrenlexiang.base.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * Description:<HomeTaskBean>
 */
public class HomeTaskBean {

    /**
     * tid and id are separate int fields, both 0 until set.
     */
    private int tid;
    private int id;
    private String task_title;
    private int task_type;
    private String label;
    private String task_price;
    private String content;
    private long expiration_time;
    private int remain_num;
    /**
     * Stored as received, so the setter accepts any string; only getTask_user_state converts it.
     */
    private String task_user_state;
    private String is_complain;
    private String complain_status;
    /**
     * grade and grade_text, like tag and tag_text, are separate lists, and nothing here keeps
     * their lengths equal.
     */
    private List<Integer> grade;
    private List<String> grade_text;
    private List<Integer> tag;
    private List<String> tag_text;
    private List<TaskStepsBean> task_steps;
    private String is_recommend;
    private int task_state;

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTask_state() {
        return task_state;
    }

    public void setTask_state(int task_state) {
        this.task_state = task_state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTask_title() {
        return task_title;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTask_price() {
        return task_price;
    }

    public void setTask_price(String task_price) {
        this.task_price = task_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public int getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(int remain_num) {
        this.remain_num = remain_num;
    }

    /**
     * Returns 0 when TextUtils.isEmpty sees null or a zero-length string; otherwise
     * Integer.valueOf parses the text and the result is unboxed. For example, "3" gives 3, and ""
     * and null give 0. " 3" or "3.0" throw NumberFormatException, so a non-integer value passed to
     * the setter fails here rather than when it is set.
     */
    public int getTask_user_state() {
        if (TextUtils.isEmpty(task_user_state)) {
            return 0;
        }
        return Integer.valueOf(task_user_state);
    }

    public void setTask_user_state(String task_user_state) {
        this.task_user_state = task_user_state;
    }

    public String getIs_complain() {
        return is_complain;
    }

    public void setIs_complain(String is_complain) {
        this.is_complain = is_complain;
    }

    public String getComplain_status() {
        return complain_status;
    }

    public void setComplain_status(String complain_status) {
        this.complain_status = complain_status;
    }

    public List<Integer> getGrade() {
        return grade;
    }

    public void setGrade(List<Integer> grade) {
        this.grade = grade;
    }

    public List<String> getGrade_text() {
        return grade_text;
    }

    public void setGrade_text(List<String> grade_text) {
        this.grade_text = grade_text;
    }

    public List<Integer> getTag() {
        return tag;
    }

    public void setTag(List<Integer> tag) {
        this.tag = tag;
    }

    public List<String> getTag_text() {
        return tag_text;
    }

    public void setTag_text(List<String> tag_text) {
        this.tag_text = tag_text;
    }

    public List<TaskStepsBean> getTask_steps() {
        return task_steps;
    }

    public void setTask_steps(List<TaskStepsBean> task_steps) {
        this.task_steps = task_steps;
    }

    /**
     * A static nested class, so a step can be created without a HomeTaskBean, unlike the inner
     * classes of BindInfoBean. Each step holds a title string and an image string.
     */
    public static class TaskStepsBean {

        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
