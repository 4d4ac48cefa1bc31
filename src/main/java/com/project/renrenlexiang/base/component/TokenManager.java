/*
 * One shared instance whose clearToken removes the stored token entry through
 * SharedPreferencesUtil, using the application from App.
 */
package com.project.renrenlexiang.base.component;

import com.project.renrenlexiang.app.App;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;

/**
 * 登录 token 保存在 SharedPreferencesUtil 的 "token" 中。
 */
public class TokenManager {

    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    /**
     * 删除保存的 token，之后需要 token 的请求不会发出，直到存入新的 token。
     */
    public void clearToken() {
        // This needs App.onCreate to have run, because App.getInstance is null before then.
        SharedPreferencesUtil.deleteToFile(App.getInstance(), "token");
    }
}
