/*
 * One page of complaints; each entry has an id, text, creation time and review status, and count
 * is the total across all pages.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 我的投诉列表的一页（complainList），count 为总条数
 */
public class ComplaintListBean {
    private List<DataBean> data;
    private int count;

    public List<DataBean> getData() { return data; }
    public int getCount() { return count; }

    public static class DataBean {
        private int id;
        private String complain_text;
        /** 秒 */
        private long create_time;
        /** 0 待审核、1 审核通过、2 审核未通过 */
        private int complain_status;

        public int getId() { return id; }
        public String getComplain_text() { return complain_text; }
        public long getCreate_time() { return create_time; }
        public int getComplain_status() { return complain_status; }
    }
}
