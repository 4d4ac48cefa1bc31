/*
 * Holds an int is_complete flag, 0 until set, and the amount wait_get_money as an unparsed string
 * that stays null until set.
 */
package com.project.renrenlexiang.base.entity;

/**
 * Description:<HomeWaitGetBean>
 */
public class HomeWaitGetBean {

    private int is_complete;
    private String wait_get_money;

    public int getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(int is_complete) {
        this.is_complete = is_complete;
    }

    public String getWait_get_money() {
        return wait_get_money;
    }

    public void setWait_get_money(String wait_get_money) {
        this.wait_get_money = wait_get_money;
    }
}
