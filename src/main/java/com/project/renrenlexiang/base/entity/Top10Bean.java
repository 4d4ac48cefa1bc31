/*
 * Holds the invite top-ten list as Gson fills it. data is a list of DataBean rows, and the list
 * keeps the order of the JSON array.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 邀请排行前十（inviteTop10）
 */
public class Top10Bean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String nickname;
        /**
         * The invite count arrives as a String, so it must be parsed before any arithmetic or
         * numeric sort.
         */
        private String invite_num;
        /** 奖励，元 */
        private String earnings;

        public String getNickname() { return nickname; }
        public String getInvite_num() { return invite_num; }
        public String getEarnings() { return earnings; }
    }
}
