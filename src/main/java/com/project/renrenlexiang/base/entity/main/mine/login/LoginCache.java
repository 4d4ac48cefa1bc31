package com.project.renrenlexiang.base.entity.main.mine.login;

/**
 * 记住上次登录的账号，登录页用它回填输入框（只在本进程内保存）
 */
public class LoginCache {
    private static final LoginCache INSTANCE = new LoginCache();
    private LoginInfo mLoginInfo;

    public static LoginCache getInstance() {
        return INSTANCE;
    }

    /** 没有登录过时为 null */
    public synchronized LoginInfo get() {
        return mLoginInfo;
    }

    public synchronized void save(String username, String password) {
        mLoginInfo = new LoginInfo(username, password);
    }
}
