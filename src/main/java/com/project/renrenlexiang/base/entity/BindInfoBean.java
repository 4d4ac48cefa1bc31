/*
 * Models the reply to a binding query: a message string, an int status code, a data part and an
 * other part. The data part's single int is_bind carries the bind flag. The other part holds the
 * account's nickname, head image address, phone number and three openid strings. Each part is null
 * until set, so callers must check data and other before reading through them.
 */
package com.project.renrenlexiang.base.entity;

/**
 * Description:<BindInfoBean> 绑定信息返回
 */
public class BindInfoBean {

    private String msg;
    private int code;
    private DataBean data;
    private OtherBean other;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    /**
     * OtherBean and DataBean are inner, not static, classes, so creating one with new requires an
     * existing BindInfoBean instance, as in outer.new OtherBean().
     */
    public class OtherBean {

        private String nickname;
        private String wx_headimgurl;
        private String phone_num;
        private String open_openid;
        private String open_openid2;
        private String pay_openid;

        public String getPay_openid() {
            return pay_openid;
        }

        public void setPay_openid(String pay_openid) {
            this.pay_openid = pay_openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getWx_headimgurl() {
            return wx_headimgurl;
        }

        public void setWx_headimgurl(String wx_headimgurl) {
            this.wx_headimgurl = wx_headimgurl;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getOpen_openid() {
            return open_openid;
        }

        public void setOpen_openid(String open_openid) {
            this.open_openid = open_openid;
        }

        public String getOpen_openid2() {
            return open_openid2;
        }

        public void setOpen_openid2(String open_openid2) {
            this.open_openid2 = open_openid2;
        }
    }

    public class DataBean {

        /**
         * A plain int, so it reads 0 when never set.
         */
        private int is_bind;

        public int getIs_bind() {
            return is_bind;
        }

        public void setIs_bind(int is_bind) {
            this.is_bind = is_bind;
        }
    }
}
