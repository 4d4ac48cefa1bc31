/*
 * Gets Alipay authorization parameters from the server, builds a signed authorization string from
 * them on the device, and runs the Alipay SDK's blocking AuthTask on a new thread. The SDK's
 * result map is passed back through mHandler, which decides success or failure and notifies
 * mListenner. Call setListenner before startAuthor, because the outcome reaches the listener only
 * after the asynchronous request and the SDK call have finished. The handler is built with the
 * no-argument Handler constructor, so it delivers on the looper of the thread that creates this
 * object.
 */
package com.project.renrenlexiang.utils.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.project.renrenlexiang.base.entity.AlipayParmasBean;
import com.project.renrenlexiang.base.entity.AuthResult;
import com.project.renrenlexiang.base.http.httpUtils.HttpRequestUtils;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.toast.ToastUtils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class AlipayAuthorUtils {
    Context mContext;
    private OnAuthorResultListenner mListenner;

    public void setListenner(OnAuthorResultListenner listenner) {
        this.mListenner = listenner;
    }

    public AlipayAuthorUtils(Context context) {
        this.mContext = context;
    }

    /**
     * The only Message.what value that mHandler acts on; it marks a message whose obj is the SDK
     * result map.
     */
    private static final int SDK_AUTH_FLAG = 1;

    /**
     * 开始授权
     */
    public void startAuthor(final Activity activity) {
        HttpRequestUtils.httpRequest(mContext, "https://api.example/userv2/user/authParameter", null, 0, false, true,
                true, null, new CallBackListenner() {
                    @Override
                    public void onSuccessResult(Object result, int requestCode, String url) {
                        // The response text is parsed as JSON, and its data object supplies the
                        // pid, app_id, target_id and key used for signing.
                        AlipayParmasBean alipayParmasBean = GsonUtil.parseJSON(result.toString(), AlipayParmasBean.class);
                        AlipayParmasBean.DataBean dataBean = alipayParmasBean.getData();
                        final String authInfo = signInLocal(dataBean.getPid(), dataBean.getApp_id(), dataBean.getTarget_id(), dataBean.getKey());

                        // 授权调用会阻塞，放到子线程执行，结果交给 mHandler
                        Runnable authRunnable = () -> {
                            AuthTask authTask = new AuthTask(activity);
                            // authV2 blocks until the SDK flow ends, which is why this runs on the
                            // new thread rather than the calling one.
                            Map<String, String> authResult = authTask.authV2(authInfo, true);
                            Message message = new Message();
                            message.what = SDK_AUTH_FLAG;
                            message.obj = authResult;
                            // Handing the map to mHandler moves the result handling, including
                            // toasts and listener calls, onto the handler's looper thread.
                            mHandler.sendMessage(message);
                        };

                        new Thread(authRunnable).start();
                    }

                    @Override
                    public void onFaildResult(String msg, String url) {
                        // A request failure only shows a toast, and the listener is not called on
                        // this path.
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onReload(String url) {

                    }
                });
    }

    /**
     * 生成带签名的授权信息
     */
    @NotNull
    final String signInLocal(String pid, String app_id, String target_id, String key) {
        // The parameter map is serialized into the info string and is also signed with key; the
        // result is that info string, then "&", then the signature string.
        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(pid, app_id, target_id, true);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
        String sign = OrderInfoUtil2_0.getSign(authInfoMap, key, true);
        return info + "&" + sign;
    }

    /**
     * Handler
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success requires both status "9000" and result code "200"; any other pair,
                    // such as "9000" with a different code, takes the failure branch.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取授权码
                        String authCode = authResult.getAuthCode();
                        // The listener is optional, so without one a successful auth code is
                        // simply dropped.
                        if (mListenner != null) {
                            mListenner.authorSuccess(authCode);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(mContext, "授权失败");
                        if (mListenner != null) {
                            mListenner.authorFalid();
                        }
                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };

    /**
     * 授权监听
     */
    public interface OnAuthorResultListenner {
        /**
         * 授权成功
         */
        void authorSuccess(String authCode);

        /**
         * 授权失败
         */
        void authorFalid();
    }
}
