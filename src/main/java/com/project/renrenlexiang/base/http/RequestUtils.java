/*
 * Sends one POST request with a JSON body to a given address and delivers the result to an
 * ICurrrencyView on the UI thread. httpRequest checks the network, optionally adds the saved token
 * to the parameters, builds a fresh OkHttpClient, serializes the map with fastjson and enqueues
 * the call, which OkHttp runs off the calling thread. The reply is parsed with Gson into
 * HttpRespondBean: code 0 calls onSuccess with the bean's data, other, count and the caller's
 * requestCode, and any other code or an unparseable body calls onFailure.
 */
package com.project.renrenlexiang.base.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.project.renrenlexiang.base.entity.http.HttpRespondBean;
import com.project.renrenlexiang.base.mvp.view.ICurrrencyView;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.net.HelpUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestUtils {

    /**
     * Shared static field, but httpRequest replaces it with a new client on every call, so each
     * request gets its own client and timeouts.
     */
    private static OkHttpClient client;
    public static final MediaType JSON = MediaType.parse("application/json");

    public static void httpRequest(final Context mContext,String url, Map<String, Object> paramsmap, final int requestCode, boolean needToken,final ICurrrencyView listener){
        if (!HelpUtils.checkNetworkConnection(mContext)){
            ToastUtils.show(mContext,"网络未连接");
            return;
        }
        if (needToken){
            // A null map is replaced so the token has somewhere to go; a caller's non-null map is
            // changed in place and still holds the token afterwards.
            if (paramsmap==null)paramsmap=new HashMap<String,Object>();
            String token = SharedPreferencesUtil.getFromFile(mContext, "token");
            // Without a saved token the method returns with no toast and no callback, so the
            // listener is never told.
            if (TextUtils.isEmpty(token))return;
            paramsmap.put("token",token);
        }
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        if (paramsmap!=null){
            Iterator<String> keys = paramsmap.keySet().iterator();
            while (keys.hasNext()){
                String key = keys.next();
                jsonObject.put(key,paramsmap.get(key) );
            }
            // 日志中隐藏token
            Map<String, Object> logParams = new HashMap<String, Object>(paramsmap);
            // The copy keeps the real token in the request body while the log shows ***.
            if (logParams.containsKey("token")) logParams.put("token", "***");
            Log.e("parmsjson",""+new com.alibaba.fastjson.JSONObject(logParams).toString());
        }

        // A null map still sends an empty JSON object.
        RequestBody body = RequestBody.create(JSON,jsonObject.toString());

        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UIUtils.runOnUiThread(() -> {
                String errorMsg = e.getMessage();
                // Timeout and connection errors get fixed text only when the exception has a
                // message; an empty message always gives the timeout text.
                if (!TextUtils.isEmpty(errorMsg)){
                    if (e instanceof SocketTimeoutException){
                        errorMsg = "请求超时";
                    }
                    if (e instanceof ConnectException){
                        errorMsg = "连接异常";
                    }
                }else {
                    errorMsg = "网络请求超时";
                }
                listener.onFailure(errorMsg);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread; the HTTP status is not checked, so a
                // non-200 body is parsed like any other.
                final String responseString = response.body().string();
                // 切换到主线程处理结果并更新UI
                UIUtils.runOnUiThread(() -> {
                    Gson gson = new Gson();
                    HttpRespondBean bean = null;
                    try {
                        bean = gson.fromJson(responseString,HttpRespondBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bean == null) {
                        // A body Gson cannot parse, or that yields null, reports the response's
                        // own description rather than a server message.
                        listener.onFailure(response.toString());
                        return;
                    }
//                        将服务器返回的描述信息封装成对象，code为0表示请求成功
                    if(bean.getCode() == 0){
//                        请求成功
                        listener.onSuccess(bean.getData(),bean.getOther(),bean.getCount(),requestCode);
                    }else{
//                        请求失败
                        if (bean.getCode()==1005||bean.getCode()==1009){
                            // Codes 1005 and 1009 clear the saved token and open login, then still
                            // fall through to onFailure.
                            ToastUtils.show(mContext,"登录过期，请重新登录");
                            SharedPreferencesUtil.saveToFile(mContext,"token","");
                            LoginActivity.openLoginActivity(mContext);
                        }
                        listener.onFailure(bean.getMsg());
                    }
                });
            }
        });
    }


}
