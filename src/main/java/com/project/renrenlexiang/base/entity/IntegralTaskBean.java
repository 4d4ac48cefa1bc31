/*
 * Second level of the points tasks: a category name with its own missions and an expand flag, held
 * in EveryDayTaskBean.child.
 */
package com.project.renrenlexiang.base.entity;

import java.util.ArrayList;

/**
 * 积分任务组里的一类任务，mission 为第三级的任务列表
 */
public class IntegralTaskBean {
    private String cate;
    private ArrayList<MissionBean> mission;
    /** 列表里是否展开，只在客户端用 */
    private boolean is_expan;

    public String getCate() { return cate; }
    public ArrayList<MissionBean> getMission() { return mission; }
    public boolean isIs_expan() { return is_expan; }
    public void setIs_expan(boolean is_expan) { this.is_expan = is_expan; }

    /**
     * A lighter mission than EveryDayTaskBean.MissionBean, with points only and no money or
     * explanation.
     */
    public static class MissionBean {
        private int id;
        private String name;
        private int integral;
        /** 1 已完成，0 未完成 */
        private int isdo;

        public int getId() { return id; }
        public String getName() { return name; }
        public int getIntegral() { return integral; }
        public int getIsdo() { return isdo; }
    }
}
