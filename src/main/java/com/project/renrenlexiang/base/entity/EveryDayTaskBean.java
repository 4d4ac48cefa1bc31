/*
 * One task group from missionList, where cate names the group and all_money is its reward as a
 * string. The money groups use mission and the points group uses child, so the list a group does
 * not use stays null if absent.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 每日任务的一组：新手任务组（is_complete 为 1 时已全部完成）、基础任务组、积分任务组（child）
 */
public class EveryDayTaskBean {
    private String cate;
    /**
     * Money stays a string from the response.
     */
    private String all_money;
    private int is_complete;
    private List<MissionBean> mission;
    private List<IntegralTaskBean> child;

    public String getCate() { return cate; }
    public String getAll_money() { return all_money; }
    public int getIs_complete() { return is_complete; }
    public List<MissionBean> getMission() { return mission; }
    public List<IntegralTaskBean> getChild() { return child; }

    public static class MissionBean {
        private int id;
        private String name;
        private String money;
        private int integral;
        /** 1 已完成，0 未完成 */
        private int isdo;
        private String explain;
        /** 列表里是否展开，只在客户端用 */
        private boolean is_expan;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getMoney() { return money; }
        public int getIntegral() { return integral; }
        public int getIsdo() { return isdo; }
        public String getExplain() { return explain; }
        public boolean isIs_expan() { return is_expan; }
        public void setIs_expan(boolean is_expan) { this.is_expan = is_expan; }
    }
}
