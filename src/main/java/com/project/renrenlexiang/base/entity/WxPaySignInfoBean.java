/*
 * Holds the reply whose data carries the seven values needed to launch a WeChat payment, all kept
 * as the Strings the server sent.
 */
package com.project.renrenlexiang.base.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的应答（member/rankPay），data 为调起微信支付的参数
 */
public class WxPaySignInfoBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and SerializedName maps the
         * JSON key package onto it.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageX() { return packageX; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
