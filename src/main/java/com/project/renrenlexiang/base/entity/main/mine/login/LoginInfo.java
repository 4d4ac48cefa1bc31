/*
 * Immutable pair of the last login's account and password. Both fields are final and are set only
 * here or by Gson when LoginCache reads the entry back.
 */
package com.project.renrenlexiang.base.entity.main.mine.login;

/**
 * 上次登录用的账号和密码（验证码登录时密码为空）
 */
public class LoginInfo {
    private final String username;
    private final String password;

    public LoginInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() { return username; }
    public String getPassword() { return password; }
}
