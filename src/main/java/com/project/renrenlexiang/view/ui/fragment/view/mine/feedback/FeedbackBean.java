/*
 * Response model for the feedback list reply: a message, a code, paging info in other and a list
 * of FeedbackItem records. FeedbackItem also backs the detail screen. Its getters turn the status
 * code is_feed, read together with type, into display text and a colour. They also give fallbacks
 * for an empty image prefix and an empty complaint result.
 */
package com.project.renrenlexiang.view.ui.fragment.view.mine.feedback;

import com.project.renrenlexiang.utils.string.StringUtils;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Serializable {

    private String msg;
    private int code;
    private OtherBean other;
    private List<FeedbackItem> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    public List<FeedbackItem> getData() {
        return data;
    }

    public void setData(List<FeedbackItem> data) {
        this.data = data;
    }

    public class OtherBean {

        private int maxpage;

        public int getMaxpage() {
            return maxpage;
        }

        public void setMaxpage(int maxpage) {
            this.maxpage = maxpage;
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing FeedbackBean.
     */
    public class FeedbackItem {

        private int id;
        private int user_id;
        private String q_content;
        /**
         * Status code as a string; the branches below test "0", "1" and "2".
         */
        private String is_feed;
        private String complaint_result;
        private int type;
        /**
         * Holds seconds, given that FeedDetailActivity multiplies it by 1000 before formatting.
         */
        private long create_time;
        private List<String> q_img;
        private String q_img_from;
        private String feedResult;

        /**
         * Derived on each call from type and is_feed. Type 1 has three states and other types have
         * two, e.g. type 3 with "1" gives 已回复 and with "2" gives an empty string.
         */
        public String getFeedResult() {

            String result = "";

            if (type == 1) {
                if (is_feed.equals("0")) {
                    result = "未处理";
                } else if (is_feed.equals("1")) {
                    result = "已采纳";
                } else if (is_feed.equals("2")) {
                    result = "未采纳";
                }
            } else {
                if (is_feed.equals("0")) {
                    result = "未处理";
                } else if (is_feed.equals("1")) {
                    result = "已回复";
                }
            }

            return result;
        }

        /**
         * Hex colour strings that follow the same branches. Type 1 with "1" gives "#FF5965", other
         * types with "1" give "#FF9F59", and unmatched cases give an empty string.
         */
        public String getStatusTextColor() {

            String result = "";

            if (type == 1) {
                if (is_feed.equals("0")) {
                    result = "#999999";
                } else if (is_feed.equals("1")) {
                    result = "#FF5965";
                } else if (is_feed.equals("2")) {
                    result = "#FF9F59";
                }
            } else {
                if (is_feed.equals("0")) {
                    result = "#999999";
                } else if (is_feed.equals("1")) {
                    result = "#FF9F59";
                }
            }

            return result;
        }

        public void setFeedResult(String feedResult) {
            this.feedResult = feedResult;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getQ_content() {
            return q_content;
        }

        public void setQ_content(String q_content) {
            this.q_content = q_content;
        }

        public String getQ_img_from() {

            // Returns "" whenever StringUtils.isEmpty holds, so FeedDetailActivity can put it in
            // front of image paths in every case.
            return StringUtils.isEmpty(q_img_from) ? "" : q_img_from;
        }

        public void setQ_img_from(String q_img_from) {
            this.q_img_from = q_img_from;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIs_feed() {
            return is_feed;
        }

        public void setIs_feed(String is_feed) {
            this.is_feed = is_feed;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getComplaint_result() {
            // Falls back to the 未处理 label when no result text is set.
            return StringUtils.isEmpty(complaint_result) ? "未处理" : complaint_result;
        }

        public void setComplaint_result(String complaint_result) {
            this.complaint_result = complaint_result;
        }

        public long getCreate_time() {
            return create_time;
        }

        /**
         * This int overload widens into the same long field; a call with an int argument picks it
         * over the long setter.
         */
        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public List<String> getQ_img() {
            return q_img;
        }

        public void setQ_img(List<String> q_img) {
            this.q_img = q_img;
        }
    }


}
