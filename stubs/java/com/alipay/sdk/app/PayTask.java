// Stand-in for the Alipay SDK (com.alipay.sdk, not served): a plain stand-in of the Alipay payment service; only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

/**
 * payV2 answers "user cancelled" (resultStatus 6001): a payment is never paid, unless a test has set
 * the next answer with setNextResult.
 */
public class PayTask {
    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 returns this map (resultStatus, result, memo). */
    public static synchronized void setNextResult(Map<String, String> result) {
        nextResult = result;
    }

    /**
     * Unlike the real payV2, nothing opens here: orderInfo and isShowPayLoading are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r;
        synchronized (PayTask.class) {
            r = nextResult;
            nextResult = null;
        }
        return AuthTask.answer(r);
    }
}
