/*
 * Shared result model for several auth calls; data is a plain string whose meaning depends on
 * which call produced it.
 */
package com.project.renrenlexiang.base.entity;

/**
 * 登录 / 注册 / 重置密码的应答：data 为 token（missionRule 时为规则文字），
 * code 即应答的 statusCode（1014 有未完成的待审核任务，10017 微信未绑定手机号），other 为 "1" 时账号异常
 */
public class LoginSuccessBean {
    private int code;
    private String data;
    private String other;

    public int getCode() { return code; }
    public String getData() { return data; }
    public String getOther() { return other; }
}
