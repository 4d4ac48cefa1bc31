/*
 * One page of invited users with page metadata. It uses the same endpoint and nearly the same
 * fields as MyDiscipleListBean, but here user_num is a string and there is no level or expand
 * flag.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 徒弟列表的一页（inviteUser），other.maxpage 为总页数
 */
public class InviteUser {
    private OtherBean other;
    private List<DataBean> data;

    public OtherBean getOther() { return other; }
    public List<DataBean> getData() { return data; }

    public static class OtherBean {
        private int maxpage;

        public int getMaxpage() { return maxpage; }
    }

    public static class DataBean {
        private String nickname;
        private String user_type;
        /** 注册时间，秒 */
        private long create_time;
        /**
         * The avatar is split across head_domain and head_imgurl.
         */
        private String head_domain;
        private String head_imgurl;
        /**
         * Commission and the counts below are kept as strings.
         */
        private String commission;
        private String user_num;
        private String wx_num;

        public String getNickname() { return nickname; }
        public String getUser_type() { return user_type; }
        public long getCreate_time() { return create_time; }
        public String getHead_domain() { return head_domain; }
        public String getHead_imgurl() { return head_imgurl; }
        public String getCommission() { return commission; }
        public String getUser_num() { return user_num; }
        public String getWx_num() { return wx_num; }
    }
}
