/*
 * Holds the launch-screen reply read by Gson. data itself may be null if its key is absent, so
 * check it before reading the ad fields.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 启动页初始化数据（general/appVersion）：ad_img 为广告图（没有广告时为 null），ad_link 为点广告打开的页面
 */
public class VersionInfoBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String ad_img;
        private String ad_link;

        public String getAd_img() { return ad_img; }
        public String getAd_link() { return ad_link; }
    }
}
