/*
 * Holds the user-info reply that Gson fills: profile text, counters and several status fields. The
 * status fields stay as the server's Strings. The two boolean helpers at the end turn two of them
 * into flags by exact text match, while the plain getters return the raw text.
 */
package com.project.renrenlexiang.base.entity.main.mine.person;

/**
 * 用户信息（user/getuserInfo）
 */
public class UserInfoRsp {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String nickname;
        private String head_domain;
        private String head_imgurl;
        private int user_num;
        private String phone_num;
        private String invition_code;
        private String wx_num;
        private String sex;
        private String email;
        private String address;
        /** 学历、行业的编码（或名字），显示时按 systemSetting 换成名字 */
        private String education;
        private String industry;
        private String level_name;
        private String comprehensive_score;
        /**
         * These counters are ints and stay 0 when the reply leaves them out.
         */
        private int total_integral;
        private int invite_num;
        private int coupon_num;
        /** 账号状态，"1109" 为黑名单 */
        private String status;
        /** 实名认证状态的文字："已认证"、"待审核"、"未认证" */
        private String is_realname_approve;
        /** 实名方式，"1" 为支付宝认证 */
        private String approve_type;
        /** 微信好友认证状态，"0"、"1" 时可以去认证 */
        public String is_wx_auth;
        /** 是否绑定了微信收付款，"1" 为已绑定 */
        private String is_wxpay_app_bind;

        public String getNickname() { return nickname; }
        public String getHead_domain() { return head_domain; }
        public String getHead_imgurl() { return head_imgurl; }
        public int getUser_num() { return user_num; }
        public String getPhone_num() { return phone_num; }
        public String getInvition_code() { return invition_code; }
        public String getWx_num() { return wx_num; }
        public String getSex() { return sex; }
        public String getEmail() { return email; }
        public String getAddress() { return address; }
        public String getEducation() { return education; }
        public String getIndustry() { return industry; }
        public String getLevel_name() { return level_name; }
        public String getComprehensive_score() { return comprehensive_score; }
        public int getTotal_integral() { return total_integral; }
        public int getInvite_num() { return invite_num; }
        public int getCoupon_num() { return coupon_num; }
        public String getStatus() { return status; }
        public String getIs_realname_approve() { return is_realname_approve; }
        public String getApprove_type() { return approve_type; }
        /**
         * Compare the result with "0" or "1" as Strings; null means the key was absent.
         */
        public String getIs_wx_auth() { return is_wx_auth; }

        /**
         * Returns true only for the exact text 已认证; 待审核, 未认证 and a null field all give false, so a
         * pending check counts as not verified. getIs_realname_approve returns the raw text
         * instead.
         */
        public boolean is_realname_approve() { return "已认证".equals(is_realname_approve); }
        /**
         * A null field or any value other than "1" counts as not bound. No getter returns the raw
         * text of this field.
         */
        public boolean is_wxpay_app_bind() { return "1".equals(is_wxpay_app_bind); }
    }
}
