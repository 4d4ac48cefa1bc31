/*
 * Read-only model for one complaint: the task id and name, the rob, submit, reject and complain
 * times with their reasons, and the review status.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 投诉详情（时间均为秒）
 */
public class ComplaintDetailBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int task_id;
        private String task_name;
        private String ad_nickname;
        /**
         * All the times here are seconds held as long; multiply by 1000 for millisecond date APIs,
         * so 1 becomes 1000.
         */
        private long rob_time;
        private long submit_task_time;
        /**
         * reject_time pairs with reject_reason, and complain_time pairs with complain_reason.
         */
        private long reject_time;
        private String reject_reason;
        private long complain_time;
        private String complain_reason;
        /** 0 待审核、1 通过、2 不通过 */
        private int complain_status;

        public int getTask_id() { return task_id; }
        public String getTask_name() { return task_name; }
        public String getAd_nickname() { return ad_nickname; }
        public long getRob_time() { return rob_time; }
        public long getSubmit_task_time() { return submit_task_time; }
        public long getReject_time() { return reject_time; }
        public String getReject_reason() { return reject_reason; }
        public long getComplain_time() { return complain_time; }
        public String getComplain_reason() { return complain_reason; }
        public int getComplain_status() { return complain_status; }
    }
}
