/*
 * Sends the app's HTTP requests and turns their replies into calls on a CallBackListenner. The
 * first httpRequest posts form or multipart params through CommonOkhttpClient. The second builds
 * its own OkHttpClient and posts a map as a JSON body. uploadImage posts an optional file plus
 * text fields as a multipart form. Both httpRequest overloads follow the same order: check the
 * network, optionally show LoadDialog, add the stored token, send, then dismiss the dialog and
 * route the reply by its parsed status code, where 1005 and 1009 clear the saved token and open
 * LoginActivity.
 */
package com.project.renrenlexiang.base.http.httpUtils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.project.renrenlexiang.R;
import com.project.renrenlexiang.base.entity.http.HttpRespondBean2;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.CommonOkhttpClient;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.CommonRequest;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Response.CommonjsonCallback;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.CallBackListenner;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataHandle;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataListener;
import com.project.renrenlexiang.utils.UIUtils;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;
import com.project.renrenlexiang.utils.json.GsonUtil;
import com.project.renrenlexiang.utils.net.HelpUtils;
import com.project.renrenlexiang.utils.toast.ToastUtils;
import com.project.renrenlexiang.view.ui.activity.view.mine.land.view.login.LoginActivity;
import com.project.renrenlexiang.view.widget.dialog.loading.LoadDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp封装  具体的交互细节
 */

public class HttpRequestUtils {

    /**
     * Replaced by a new client with the timeouts set in the JSON httpRequest each time that method
     * runs, so it only ever holds the most recent one.
     */
    public static OkHttpClient client;
    /**
     * Content type of the JSON body. Because it names no charset, OkHttp encodes the string body
     * as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json");
    public static String urlParams;

    /**
     * 发送请求
     *
     * @param url                   地址
     * @param params                参数
     * @param requestcode             请求码
     * @param isMultiPart           是否上传文件
     * @param showLoading           显示加载框
     * @param needToken             是否需要token
     * @param mLoadingFramelayout   加载布局
     * @param callback              回调
     */
    public static Call httpRequest(final Context mContext,
                                   final String url, RequestParams params,
                                   final int requestcode, boolean isMultiPart,
                                   boolean showLoading, boolean needToken,
                                   final String mLoadingFramelayout,
                                   final CallBackListenner callback) {

        //网络不可用时 有加载布局的请求不提示
        if (!HelpUtils.checkNetworkConnection(mContext)) {
            // When offline, a caller that passed a loading layout gets neither a toast nor a
            // callback, and every caller gets null instead of a Call.
            if (mLoadingFramelayout == null) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.net_exception));
            }
            // Returning before the dialog step means there is no dialog to dismiss on this exit.
            return null;
        }

        //显示加载框
        if (showLoading) {
            // Later exits and reply handlers check only mLoadingFramelayout, not showLoading, so
            // with a null layout they call LoadDialog.dismiss even when no dialog was shown here.
            if (mLoadingFramelayout == null) {
                LoadDialog.show(mContext);
            }
        }

        //是否需要添加Token
        if (needToken == true) {
            // A null params is replaced so the token can still be added; a params object passed in
            // by the caller is changed in place.
            if (params == null) params = new RequestParams();
            String token = SharedPreferencesUtil.getFromFile(mContext, "token");
            // An empty token, including the empty string saved by the re-login branches, stops the
            // request before it is sent, and closes the dialog shown above.
            if (TextUtils.isEmpty(token)) {
                if (mLoadingFramelayout == null) {
                    LoadDialog.dismiss(mContext);
                }
                return null;
            }
            // The token is sent as an ordinary parameter named token, alongside the caller's own
            // fields.
            params.put("token", token);
        }

        Call call;

        if (isMultiPart) {
            // A null request from createMultiPostRequest ends the call here after closing the
            // dialog, and no callback runs.
            Request request = CommonRequest.createMultiPostRequest(url, params, null);
            if (request == null) {//不用等待参数直接return
                if (mLoadingFramelayout == null) {
                    LoadDialog.dismiss(mContext);
                }
                return null;
            }
            // Only status 0 counts as success on the multipart path, a narrower set than the plain
            // post path below accepts.
            call = CommonOkhttpClient.sendRequest(request, new CommonjsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj) {
                    //隐藏加载框
                    if (mLoadingFramelayout == null) {
                        LoadDialog.dismiss(mContext);
                    }
                    // The status is read from the parsed HttpRespondBean2, but onSuccessResult
                    // receives the raw responseObj, so callers get the reply unparsed.
                    HttpRespondBean2 httpRespondBean2 = GsonUtil.parseJSON(responseObj.toString(),HttpRespondBean2.class);
                    if (null != httpRespondBean2) {
                        if (httpRespondBean2.getStatusCode() == 0 ) {//请求成功
                            callback.onSuccessResult(responseObj, requestcode, url);
                        } else if (httpRespondBean2.getStatusCode() == 1005 || httpRespondBean2.getStatusCode()==1009){//重新登录
                            ToastUtils.show(mContext,"登录过期，请重新登录");
                            // Saving an empty token makes every later needToken request stop at
                            // the empty-token check until a non-empty token is saved again;
                            // onFaildResult is not called in this branch.
                            SharedPreferencesUtil.saveToFile(mContext, "token", "");
                            LoginActivity.openLoginActivity(mContext);
                        } else {
                            callback.onFaildResult(httpRespondBean2.getMessage(), url);
                        }
                    }
                }

                @Override
                public void onFailure(IOException ioException) {
                    //网络访问失败 要隐藏的框
                    String message = ioException.getMessage();
                    // An exception with no message gets the generic error text. One with a message
                    // keeps it unless it is a timeout or connect failure, whose text is replaced
                    // by a localized string: a SocketTimeoutException reading "timeout" becomes
                    // net_socket_time_out, while an UnknownHostException keeps its own message.
                    if (!TextUtils.isEmpty(message)) {
                        // 判断异常问题
                        if (ioException instanceof java.net.SocketTimeoutException) {
                            message = mContext.getResources().getString(R.string.net_socket_time_out);
                        }
                        if (ioException instanceof java.net.ConnectException) {
                            message = mContext.getResources().getString(R.string.net_connect_time_out);
                        }
                    } else {
                        message = mContext.getResources().getString(R.string.net_not_where_err);//其它错误
                    }
                    // The failure callback runs before the dialog is dismissed, the reverse of the
                    // order in onSuccess.
                    callback.onFaildResult(message, url);
                    //隐藏加载框
                    if (mLoadingFramelayout == null) {
                        LoadDialog.dismiss(mContext);
                    }
                }

            })));

        } else {
            // Non-multipart requests go out as an ordinary post built from params.
            call = CommonOkhttpClient.sendRequest(CommonRequest.createPostRequest(url, params, null),
                    new CommonjsonCallback(new DisposeDataHandle(new DisposeDataListener() {
                        @Override
                        public void onSuccess(Object responseObj) {
                            //隐藏加载框
                            if (mLoadingFramelayout == null) {
                                LoadDialog.dismiss(mContext);
                            }
                            HttpRespondBean2 httpRespondBean2 = null;
                            // A parse exception reports the raw body through onFaildResult;
                            // httpRespondBean2 then stays null, so the status checks below are
                            // skipped and no second callback fires.
                            try {
                                httpRespondBean2 = GsonUtil.parseJSON(responseObj.toString(),HttpRespondBean2.class);
                            }catch (Exception e){
                                e.printStackTrace();
                                callback.onFaildResult(responseObj.toString(), url);
                            }

                            if (null != httpRespondBean2) {
                                // Besides 0, the codes 10007, 1014, 10017 and 1050 are also passed
                                // to onSuccessResult, so listeners on this path must inspect those
                                // replies themselves.
                                if (httpRespondBean2.getStatusCode() == 0
                                        || httpRespondBean2.getStatusCode() == 10007
                                        || httpRespondBean2.getStatusCode() == 1014
                                        || httpRespondBean2.getStatusCode() == 10017
                                        || httpRespondBean2.getStatusCode() == 1050
                                ) {//请求成功

                                    callback.onSuccessResult(responseObj, requestcode, url);
                                } else if (httpRespondBean2.getStatusCode() == 1005 || httpRespondBean2.getStatusCode()==1009){//重新登录
                                    ToastUtils.show(mContext,"登录过期，请重新登录");
                                    SharedPreferencesUtil.saveToFile(mContext, "token", "");
                                    LoginActivity.openLoginActivity(mContext);
                                } else {
                                    // Any other status hands the server's message, not the raw
                                    // body, to onFaildResult.
                                    callback.onFaildResult(httpRespondBean2.getMessage(), url);
                                }
                            }

                        }

                        // Same message mapping as the multipart failure handler; the two copies
                        // must be changed together to keep the texts consistent.
                        @Override
                        public void onFailure(IOException ioException) {
                            //网络访问失败 要隐藏的框
                            String message = ioException.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                // 判断异常问题
                                if (ioException instanceof java.net.SocketTimeoutException) {
                                    message = mContext.getResources().getString(R.string.net_socket_time_out);
                                }
                                if (ioException instanceof java.net.ConnectException) {
                                    message = mContext.getResources().getString(R.string.net_connect_time_out);
                                }
                            } else {
                                message = mContext.getResources().getString(R.string.net_not_where_err);//其它错误
                            }
                            callback.onFaildResult(message, url);

                            //隐藏加载框
                            if (mLoadingFramelayout == null) {
                                LoadDialog.dismiss(mContext);
                            }
                        }
                    })));
        }
        return call;
    }

    /**
     * 以JSON方式发送POST请求
     *
     * @param url                   地址
     * @param map                   参数
     * @param requestcode             请求码
     * @param showLoading           显示加载框
     * @param needToken             是否需要token
     * @param mLoadingFramelayout   加载布局
     * @param callback              回调
     */
    public static void httpRequest(final Context mContext,
                                   final String url,
                                   Map<String, Object> map,
                                   final int requestcode,
                                   boolean showLoading,
                                   boolean needToken,
                                   final String mLoadingFramelayout,
                                   final CallBackListenner callback) {

        //网络不可用时 有加载布局的请求不提示
        if (!HelpUtils.checkNetworkConnection(mContext)) {
            // Same offline, loading and token steps as the first overload, but nothing is
            // returned, so callers get no Call to cancel.
            if (mLoadingFramelayout == null) {
                ToastUtils.show(mContext, mContext.getResources().getString(R.string.net_exception));
            }
            return;
        }

        //显示加载框
        if (showLoading) {
            if (mLoadingFramelayout == null) {
                LoadDialog.show(mContext);
            }
        }

        if (needToken == true) {
            // A null map is replaced so the token can be added; a map passed in by the caller is
            // modified in place, so it must be mutable.
            if (map == null) map = new HashMap<>();
            String token = SharedPreferencesUtil.getFromFile(mContext, "token");
            if (TextUtils.isEmpty(token)) {
                if (mLoadingFramelayout == null) {
                    LoadDialog.dismiss(mContext);
                }
                return;
            }
            map.put("token", token);
        }

        //设置超时时间
        client = new OkHttpClient.Builder()
                // 设置连接超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                // 设置写的超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                // 设置读取超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //创建请求参数
        JSONObject jsonObject = new JSONObject();
        // Each map entry becomes a top-level field of a fastjson object; with a null map the body
        // is the empty object {}.
        if (map != null) {
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                jsonObject.put(key, map.get(key));
            }
        }
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        // enqueue runs the request off the calling thread, so both handlers switch back through
        // UIUtils.runOnUiThread before touching the dialog, toasts or the callback.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                UIUtils.runOnUiThread(() -> {
                    //网络访问失败 要隐藏的框
                    String message = e.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        // 判断异常问题
                        if (e instanceof java.net.SocketTimeoutException) {
                            message = mContext.getResources().getString(R.string.net_socket_time_out);
                        }
                        if (e instanceof java.net.ConnectException) {
                            message = mContext.getResources().getString(R.string.net_connect_time_out);
                        }
                    } else {
                        message = mContext.getResources().getString(R.string.net_not_where_err);//其它错误
                    }

                    callback.onFaildResult(message, url);
                    //隐藏加载框
                    if (mLoadingFramelayout == null) {
                        LoadDialog.dismiss(mContext);
                    }
                    return;
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read here on the OkHttp thread, before the switch, because string()
                // consumes it and blocks while it streams; the HTTP status code is not checked, so
                // any reply body reaches the parser.
                final String responseString = response.body().string();
                UIUtils.runOnUiThread(() -> {
                    //隐藏加载框
                    if (mLoadingFramelayout == null) {
                        LoadDialog.dismiss(mContext);
                    }

                    HttpRespondBean2 httpRespondBean2 = null;
                    try {
                        httpRespondBean2 = GsonUtil.parseJSON(responseString,HttpRespondBean2.class);
                    }catch (Exception e){
                        e.printStackTrace();
                        // On a parse failure onFaildResult gets response.toString(), OkHttp's
                        // summary of protocol, code and URL, rather than the body text.
                        callback.onFaildResult(response.toString(), url);
                    }

                    if (null != httpRespondBean2) {
                        // This overload accepts only 0 and 10007 as success; the other codes that
                        // the form path accepts fall through to onFaildResult here.
                        if (httpRespondBean2.getStatusCode() == 0
                                || httpRespondBean2.getStatusCode() == 10007) {//请求成功

                            // Success passes the body string, and requestcode lets one listener
                            // tell its different requests apart.
                            callback.onSuccessResult(responseString, requestcode, url);
                        } else if (httpRespondBean2.getStatusCode() == 1005 || httpRespondBean2.getStatusCode()==1009){//重新登录
                            ToastUtils.show(mContext,"登录过期，请重新登录");
                            SharedPreferencesUtil.saveToFile(mContext, "token", "");
                            LoginActivity.openLoginActivity(mContext);
                        } else {
                            callback.onFaildResult(httpRespondBean2.getMessage(), url);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts an optional file under the form key "file" plus each map entry as a text field,
     * skipping the network check, dialog and token steps of httpRequest. Every map value is cast
     * to String, so a non-String value throws ClassCastException before anything is sent.
     */
    public static void uploadImage(Context context, String url, Map<String, Object> map, File file, final CallBackListenner callback) {
        // 创建OkHttpClient
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("file", file.getName(), body);
        }
        if (map != null) {
            // map 里面是请求中所需要的 key 和 value
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                builder.addFormDataPart(entry.getKey(), (String) entry.getValue());
            }
        }

        // The call goes through a copy of a fresh client with a 5-second read timeout; connect and
        // write timeouts keep OkHttp's defaults.
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        // readTimeout("请求超时时间" , 时间单位);
        client.newBuilder().readTimeout(1000 * 5, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UIUtils.runOnUiThread(() -> {
                    // Failure passes a fixed message and an empty url, unlike httpRequest, which
                    // passes the request url.
                    callback.onFaildResult("请求出错", "");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseString = response.body().string();
                UIUtils.runOnUiThread(() -> {
                    // Any reply, whatever its HTTP or body status, goes to onSuccessResult with
                    // request code 0.
                    callback.onSuccessResult(responseString, 0, url);
                });
            }
        });
    }


}
