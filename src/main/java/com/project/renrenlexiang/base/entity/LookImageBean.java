/*
 * Serializable holder for viewing images: a list of image strings, a user id and three task ids.
 * last_task_id and user_id are strings, while task_id and next_task_id are ints. The first four
 * fields have package access, so classes in this package can read or write them without the
 * getters.
 */
package com.project.renrenlexiang.base.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * description ：查看广告图对象
 */
public class LookImageBean implements Serializable {

    String last_task_id;
    ArrayList<String> list_image;
    String user_id;
    int next_task_id;
    private int task_id;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getNext_task_id() {
        return next_task_id;
    }

    public void setNext_task_id(int next_task_id) {
        this.next_task_id = next_task_id;
    }

    public String getLast_task_id() {
        return last_task_id;
    }

    public void setLast_task_id(String last_task_id) {
        this.last_task_id = last_task_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public ArrayList<String> getList_image() {
        return list_image;
    }

    public void setList_image(ArrayList<String> list_image) {
        this.list_image = list_image;
    }
}
