/*
 * Builds one shared OkHttpClient when the class first loads and sends every prepared Request
 * through it. The client has 60-second connect, read and write timeouts and follows redirects. It
 * passes hostname checks to the platform's default verifier and takes its SSL socket factory from
 * HttpsUtils. sendRequest queues the call asynchronously, so the callback runs later on OkHttp's
 * dispatcher thread, not the caller's.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles;

import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Response.CommonjsonCallback;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.https.HttpsUtils;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CommonOkhttpClient {

    //请求时间
    private static final int TIME_OUT = 60;
    /**
     * Public and non-final, so code that reassigns it changes the client that every later
     * sendRequest uses.
     */
    public static OkHttpClient okHttpClient;

    static {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // 设置超时时间
        okHttpClientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        okHttpClientBuilder.followRedirects(true);
        okHttpClientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });

        //https认证
        okHttpClientBuilder.sslSocketFactory(HttpsUtils.getSslSocketFactory());
        okHttpClient = okHttpClientBuilder.build();
    }


    /**
     * 通过构造好的Request,Callback去发送请求
     * @param request
     * @param callback
     */
    public static Call sendRequest(Request request, CommonjsonCallback callback) {
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once; both success and failure are reported only through the
        // callback.
        call.enqueue(callback);
        // The Call is returned so the caller can cancel it or check whether it was executed.
        return call;
    }
}
