/*
 * Public fields Gson fills for one today-focus item. time is kept as text, so it must be parsed
 * with the same pattern to get a date.
 */
package com.project.renrenlexiang.base.entity.main.home;

/**
 * 今日聚焦列表的一条，time 为 "yyyy-MM-dd HH:mm:ss"，n_type 23/24 带角标
 */
public class TodayFocusBean {
    public int id;
    public String title;
    public String summary;
    public String news_img;
    public String time;
    public int n_type;
}
