/*
 * Sign-in model in two read-only parts, the status and the shareable articles;
 * EveryDayTaskSignBean wraps it as its data.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 每日签到：签到状态 point 和可分享的文章 list
 */
public class EveryDaySignBean {
    private PointBean point;
    private List<ListBean> list;

    public PointBean getPoint() { return point; }
    public List<ListBean> getList() { return list; }

    /**
     * today is a flag, num is a streak length and total_integral is a points total; for example,
     * today 1 with num 3 means signed in today with a three-day run.
     */
    public static class PointBean {
        /** 今天已签到为 1 */
        private int today;
        /** 已连续签到天数 */
        private int num;
        private int total_integral;

        public int getToday() { return today; }
        public int getNum() { return num; }
        public int getTotal_integral() { return total_integral; }
    }

    public static class ListBean {
        private int id;
        private String title;
        private String summary;
        private String news_img;
        /**
         * Per-article int count.
         */
        private int share_times;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getSummary() { return summary; }
        public String getNews_img() { return news_img; }
        public int getShare_times() { return share_times; }
    }
}
