/*
 * Holds a status code, a message and a nested DataBean of score and profile figures, and stores
 * and returns each value without checks or conversion. The figures mix types. Counts and several
 * scores are int and default to 0, while level_num, comprehensive_score, finish_task_score and
 * both rates are String and default to null, so callers must parse those strings before doing
 * arithmetic. Unlike the two money beans, it has no other field.
 */
package com.project.renrenlexiang.base.entity;

public class ScoreBean {

    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so check getData before reading any score.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every DataBean keeps a hidden reference to an enclosing
     * ScoreBean and can only be created from one, for example scoreBean.new DataBean(). Code that
     * builds it by reflection needs that outer instance too.
     */
    public class DataBean {

        private String level_num;
        private String level_name;
        private String head_imgurl;
        private String head_domain;
        /**
         * This and the other int fields cannot be null, so 0 stands both for an unset value and
         * for a real zero.
         */
        private int user_weight_num;
        private int invite_friend_score;
        private int level_score;
        /**
         * Stored as text, unlike the int scores around it, so a value like "87.5" keeps its
         * fraction. Nothing in this class derives it from the other scores.
         */
        private String comprehensive_score;
        private int wxfriend_score;
        private int wx_friend_num;
        private int star_score;
        private int one_invite_num;
        private String finish_task_score;
        /**
         * Both rates are plain strings with no format enforced, so whether they hold a fraction or
         * a percent sign depends only on what was set.
         */
        private String finishing_rate;
        private String applause_rate;

        public String getLevel_num() {
            return level_num;
        }

        public void setLevel_num(String level_num) {
            this.level_num = level_num;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getHead_imgurl() {
            return head_imgurl;
        }

        public void setHead_imgurl(String head_imgurl) {
            this.head_imgurl = head_imgurl;
        }

        public String getHead_domain() {
            return head_domain;
        }

        public void setHead_domain(String head_domain) {
            this.head_domain = head_domain;
        }

        public int getUser_weight_num() {
            return user_weight_num;
        }

        public void setUser_weight_num(int user_weight_num) {
            this.user_weight_num = user_weight_num;
        }

        public int getInvite_friend_score() {
            return invite_friend_score;
        }

        public void setInvite_friend_score(int invite_friend_score) {
            this.invite_friend_score = invite_friend_score;
        }

        public int getLevel_score() {
            return level_score;
        }

        public void setLevel_score(int level_score) {
            this.level_score = level_score;
        }

        public String getComprehensive_score() {
            return comprehensive_score;
        }

        public void setComprehensive_score(String comprehensive_score) {
            this.comprehensive_score = comprehensive_score;
        }

        public int getWxfriend_score() {
            return wxfriend_score;
        }

        public void setWxfriend_score(int wxfriend_score) {
            this.wxfriend_score = wxfriend_score;
        }

        public int getWx_friend_num() {
            return wx_friend_num;
        }

        public void setWx_friend_num(int wx_friend_num) {
            this.wx_friend_num = wx_friend_num;
        }

        public int getStar_score() {
            return star_score;
        }

        public void setStar_score(int star_score) {
            this.star_score = star_score;
        }

        public int getOne_invite_num() {
            return one_invite_num;
        }

        public void setOne_invite_num(int one_invite_num) {
            this.one_invite_num = one_invite_num;
        }

        public String getFinish_task_score() {
            return finish_task_score;
        }

        public void setFinish_task_score(String finish_task_score) {
            this.finish_task_score = finish_task_score;
        }

        public String getFinishing_rate() {
            return finishing_rate;
        }

        public void setFinishing_rate(String finishing_rate) {
            this.finishing_rate = finishing_rate;
        }

        public String getApplause_rate() {
            return applause_rate;
        }

        public void setApplause_rate(String applause_rate) {
            this.applause_rate = applause_rate;
        }
    }
}
