/*
 * Instances come only from ALiPayBuilder because the constructor is private. toALiPay runs the
 * blocking Alipay SDK call on a new thread and maps the status to a code.
 */
package com.project.renrenlexiang.utils.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.project.renrenlexiang.utils.UIUtils;

import java.util.Map;

/**
 * 支付宝支付：用服务端签好名的订单串调起支付，结果 0 成功 / 1 取消 / 2 失败 回调到主线程
 */
public class AliPayUtils {
    private payResultListenner mListenner;

    private AliPayUtils() {
    }

    public void setResultListenner(payResultListenner listenner) {
        this.mListenner = listenner;
    }

    /**
     * 支付调用会阻塞，放到子线程执行
     */
    public void toALiPay(final Activity activity, final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A null result map is handled like any unknown status and gives 2.
            String resultStatus = result == null ? null : result.get("resultStatus");
            // 9000 支付成功，6001 用户取消，其余为失败
            final int code = TextUtils.equals(resultStatus, "9000") ? 0 : TextUtils.equals(resultStatus, "6001") ? 1 : 2;
            // The listener field is read on the main thread when the result arrives, so a listener
            // set after the call started still receives it.
            UIUtils.runOnUiThread(() -> {
                if (mListenner != null) {
                    mListenner.payResult(code);
                }
            });
        }).start();
    }

    public static class ALiPayBuilder {
        public AliPayUtils build() {
            return new AliPayUtils();
        }
    }

    /**
     * 支付结果：0 成功，1 取消，2 失败
     */
    public interface payResultListenner {
        void payResult(int result);
    }
}
