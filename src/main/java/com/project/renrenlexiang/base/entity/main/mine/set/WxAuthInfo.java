/*
 * Public fields holding WeChat user data. sex is an int here, unlike the String sex in
 * UserInfoRsp.
 */
package com.project.renrenlexiang.base.entity.main.mine.set;

/**
 * 微信授权拿到的用户信息，登录 / 绑定收付款时提交给服务端
 */
public class WxAuthInfo {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
    public int sex;
}
