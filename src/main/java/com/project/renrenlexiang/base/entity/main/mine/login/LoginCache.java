/*
 * Keeps the last login in a single SharedPreferences entry named login_info. save stores a
 * LoginInfo through SharedPreferencesUtil, and get reads the entry back and parses it with Gson as
 * LoginInfo JSON. Both calls use the App instance as Context, so App must already exist. The
 * shared instance keeps no state of its own; every call goes to storage.
 */
package com.project.renrenlexiang.base.entity.main.mine.login;

import com.google.gson.Gson;
import com.project.renrenlexiang.app.App;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;

/**
 * 记住上次登录的账号，登录页用它回填输入框（存在应用的 SharedPreferences 里）
 */
public class LoginCache {
    /**
     * Created eagerly when the class loads. The object holds no state, so sharing it needs no
     * locking.
     */
    private static final LoginCache INSTANCE = new LoginCache();
    private static final String KEY = "login_info";

    public static LoginCache getInstance() {
        return INSTANCE;
    }

    /** 没有登录过时为 null */
    public LoginInfo get() {
        // A fresh Gson is made on every call. Gson.fromJson returns null for null input, which is
        // how the never-logged-in case yields null.
        return new Gson().fromJson(SharedPreferencesUtil.getFromFile(App.getInstance(), KEY), LoginInfo.class);
    }

    public void save(String username, String password) {
        // Each save replaces the previous entry under the same key, so only one account is
        // remembered.
        SharedPreferencesUtil.saveToFile(App.getInstance(), KEY, new LoginInfo(username, password));
    }
}
