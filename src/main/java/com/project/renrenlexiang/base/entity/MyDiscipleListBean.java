/*
 * One page of disciples from inviteUser with page metadata. Unlike InviteUser, it types user_num
 * and level_num as int and adds a client-side expand flag.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 我的徒弟列表的一页（inviteUser），other.maxpage 为总页数
 */
public class MyDiscipleListBean {
    private OtherBean other;
    private List<DataBean> data;

    public OtherBean getOther() { return other; }
    public List<DataBean> getData() { return data; }

    public static class OtherBean {
        private int maxpage;

        public int getMaxpage() { return maxpage; }
    }

    public static class DataBean {
        /**
         * The avatar is split across head_domain and head_imgurl, as in InviteUser.
         */
        private String head_domain;
        private String head_imgurl;
        private String nickname;
        /** 注册时间，秒 */
        private long create_time;
        /**
         * Kept as a string.
         */
        private String commission;
        /**
         * An int here, while InviteUser keeps user_num as a string.
         */
        private int user_num;
        private String wx_num;
        /** 0 游客、1 白银、2 黄金、1006 钻石、2008 青铜 */
        private int level_num;
        /** 列表里是否展开，只在客户端用 */
        private boolean expan;

        public String getHead_domain() { return head_domain; }
        public String getHead_imgurl() { return head_imgurl; }
        public String getNickname() { return nickname; }
        public long getCreate_time() { return create_time; }
        public String getCommission() { return commission; }
        public int getUser_num() { return user_num; }
        public String getWx_num() { return wx_num; }
        public int getLevel_num() { return level_num; }
        public boolean isExpan() { return expan; }
        public void setExpan(boolean expan) { this.expan = expan; }
    }
}
