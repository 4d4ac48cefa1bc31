/*
 * Gathers one ranking view: an ImgBean wrapping a single image string, a list of ListBean entries
 * and a separate SelfBean entry, each held in its own field and returned as stored. The two entry
 * types overlap but differ. SelfBean alone has rank_num, ListBean alone has head_img_from and
 * head_imgurl, and total_integral is a String in SelfBean but an int in ListBean, so code that
 * moves values between them must convert that field. No method computes or sorts anything, so the
 * list order is whatever the caller supplied.
 */
package com.project.renrenlexiang.base.entity;

import java.util.List;

/**
 * 排行榜
 */

public class RankingListBean {

    private ImgBean img;
    /**
     * getList returns this same List object, so changes made through it alter the bean. It stays
     * null until setList is called.
     */
    private List<ListBean> list;
    /**
     * Kept apart from list, so this entry is not found by walking list, and it may be null even
     * when list has entries.
     */
    private SelfBean self;

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public ImgBean getImg() {
        return img;
    }

    public void setImg(ImgBean img) {
        this.img = img;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class SelfBean {

        /**
         * The only rank field in the file. List entries carry none, so their position in list is
         * the only ordering they hold.
         */
        private int rank_num;
        private int order_finish;
        private int publish_task_num;
        private int one_invite_num;
        /**
         * A String here, unlike the int in ListBean, so a value such as "1200" must be parsed
         * before it is compared with a list entry's total.
         */
        private String total_integral;
        private String ico;
        private String nickname;
        private String prize;

        public int getOrder_finish() {
            return order_finish;
        }

        public void setOrder_finish(int order_finish) {
            this.order_finish = order_finish;
        }

        public int getRank_num() {
            return rank_num;
        }

        public void setRank_num(int rank_num) {
            this.rank_num = rank_num;
        }

        public int getPublish_task_num() {
            return publish_task_num;
        }

        public void setPublish_task_num(int publish_task_num) {
            this.publish_task_num = publish_task_num;
        }

        public int getOne_invite_num() {
            return one_invite_num;
        }

        public void setOne_invite_num(int one_invite_num) {
            this.one_invite_num = one_invite_num;
        }

        public String getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(String total_integral) {
            this.total_integral = total_integral;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }


    /**
     * Wraps one string field. A null img means the wrapper exists without a value, while a null
     * ImgBean means setImg was never called.
     */
    public static class ImgBean {

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class ListBean {

        private int order_finish;
        private int publish_task_num;
        private int one_invite_num;
        /**
         * Primitive int defaulting to 0, so an entry whose total was never set looks the same as
         * one with a real total of 0.
         */
        private int total_integral;
        /**
         * An int stored alongside head_imgurl; nothing in this class maps its values to a meaning.
         */
        private int head_img_from;
        private String head_imgurl;
        private String ico;
        private String nickname;
        private String prize;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOrder_finish() {
            return order_finish;
        }

        public void setOrder_finish(int order_finish) {
            this.order_finish = order_finish;
        }

        public int getPublish_task_num() {
            return publish_task_num;
        }

        public void setPublish_task_num(int publish_task_num) {
            this.publish_task_num = publish_task_num;
        }

        public int getOne_invite_num() {
            return one_invite_num;
        }

        public void setOne_invite_num(int one_invite_num) {
            this.one_invite_num = one_invite_num;
        }

        public int getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(int total_integral) {
            this.total_integral = total_integral;
        }

        public int getHead_img_from() {
            return head_img_from;
        }

        public void setHead_img_from(int head_img_from) {
            this.head_img_from = head_img_from;
        }

        public String getHead_imgurl() {
            return head_imgurl;
        }

        public void setHead_imgurl(String head_imgurl) {
            this.head_imgurl = head_imgurl;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }
}
