/*
 * Posts a map as a JSON body with OkHttp and only logs what happens: the request JSON, a failure
 * marker, or the reply body. Nothing is returned and no caller is notified of the outcome.
 */
package com.project.renrenlexiang.base.http.httpUtils;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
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

/***
 * okhttp请求的工具类
 *
 */
public class RequestUtils {

    /**
     * Replaced on every requestPost call by a new client with 10 s connect, 60 s write and 20 s
     * read timeouts.
     */
    public static OkHttpClient client;
    public static final MediaType JSON = MediaType.parse("application/json");
    public static String urlParams;

    /**
     * post 请求
     */
    public static void requestPost(Context context, String url,
                                   Map<String, Object> map) {

        //设置超时时间
        client = new OkHttpClient.Builder()
                // 设置连接超时时间
                .connectTimeout(10, TimeUnit.SECONDS)
                // 设置写超时时间
                .writeTimeout(60, TimeUnit.SECONDS)
                // 设置读取超时时间
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //创建请求参数
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                jsonObject.put(key, map.get(key));
            }
            // The JSON is logged only when a map was given; a null map still sends the empty
            // object {}.
            Log.e("parmsjson", "" + jsonObject.toString());
        }
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("失败", "失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read once here for the log and is no longer
                // available afterwards.
                Log.e("请求成功", "" + response.body().string());
            }
        });
    }
}
