// Stand-in for the Alipay SDK (com.alipay.sdk, not served): a plain stand-in of the Alipay auth service; only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * authV2 answers "user cancelled" (resultStatus 6001) unless a test has set the next answer with
 * setNextResult. Called off the main thread, as the app does.
 */
public class AuthTask {
    private static Map<String, String> nextResult;

    public AuthTask(Activity activity) {
    }

    /** Test hook: the next authV2 returns this map (resultStatus, result, memo). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /**
     * Unlike the real authV2, no Alipay sign-in screen opens here: authInfo and isShowLoading are
     * ignored.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> r;
        synchronized (AuthTask.class) {
            r = nextResult;
            nextResult = null;
        }
        return answer(r);
    }

    /** The answer a test set, or "user cancelled" (resultStatus 6001); PayTask answers the same way. */
    static Map<String, String> answer(Map<String, String> set) {
        if (set != null) {
            return new HashMap<>(set);
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户取消");
        return cancelled;
    }
}
