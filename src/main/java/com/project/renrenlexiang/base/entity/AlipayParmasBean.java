/*
 * Response model with private fields and getters only, so nothing in the client changes the
 * values.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 支付宝授权参数（userv2/user/authParameter），用于本地拼授权串并签名
 */
public class AlipayParmasBean {
    /**
     * Stays null if the response carries no data object.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String pid;
        private String app_id;
        private String target_id;
        private String key;

        public String getPid() { return pid; }
        public String getApp_id() { return app_id; }
        public String getTarget_id() { return target_id; }
        public String getKey() { return key; }
    }
}
