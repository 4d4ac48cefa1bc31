/*
 * Static factories that turn RequestParams into OkHttp Requests: form POST, JSON POST, GET with a
 * query string, GET with JSON appended to the URL, a monitor GET, and a multipart file upload.
 * Each factory except the monitor one copies headerParams.urlParams into the request headers, and
 * the two-argument overloads pass null for headers. Bodies and query strings come from
 * params.urlParams, while the upload reads params.fileParams. createMultiPostRequest returns null
 * when it finds no File, so its caller must check for null before sending.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CommonRequest {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 创建Post请求
     */
    public static Request createPostRequest(String url, RequestParams params) {
        return createPostRequest(url, params, null);
    }

    /**
     * 创建Post请求
     */
    public static Request createPostRequest(String url, RequestParams params, RequestParams headerParams) {
        FormBody.Builder mFormBodyBuild = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                //追加表单信息
                mFormBodyBuild.add(entry.getKey(), entry.getValue());
            }
        }

        Headers.Builder mHeaders = new Headers.Builder();
        //添加请求头部
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.urlParams.entrySet()) {
                // Headers.Builder.add rejects header names or values with control or non-ASCII
                // characters by throwing IllegalArgumentException.
                mHeaders.add(entry.getKey(), entry.getValue());
            }
        }
        Log.e("request_url: ", url);
        if (params != null) {
            Log.e("parmas", params.urlParams.toString());
        }
        // With null or empty params this is still a valid POST, just with an empty form body.
        FormBody mRequestBody = mFormBodyBuild.build();
        Headers mRequestHeaders = mHeaders.build();

        // url(String) throws IllegalArgumentException when the URL cannot be parsed, and headers()
        // replaces any headers set earlier.
        return new Request.Builder().url(url).post(mRequestBody).headers(mRequestHeaders).build();
    }


    /**
     * 创建Post请求,提交json
     */
    public static Request createPostJsonRequest(String url, RequestParams params) {
        return createPostJsonRequest(url, params, null);
    }

    /**
     * 创建Post请求,提交json
     */
    public static Request createPostJsonRequest(String url, RequestParams params, RequestParams headerParams) {
        // Stays empty when params is null, so the request is sent with a zero-length body that
        // still carries the JSON content type.
        String jsonStr = "";
        if (params != null) {

            JsonObject jsonObject = new JsonObject();
            //构造json对象

            /**
             * 普通提交json方式
             */
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                // Every value goes in as a JSON string, so a page value of 1 becomes "page":"1",
                // not a number.
                jsonObject.addProperty(entry.getKey(), entry.getValue());
            }

            // For params {id=3, name=a} this gives {"id":"3","name":"a"}; key order follows the
            // map's iteration order.
            jsonStr = new Gson().toJson(jsonObject);

        }

        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        Headers.Builder mHeaders = new Headers.Builder();
        //添加请求头部
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.urlParams.entrySet()) {
                mHeaders.add(entry.getKey(), entry.getValue());
            }
        }
        Log.e("parmasurl: ", url);
        Log.e("parmas数据: ", "" + jsonStr);
        Headers mRequestHeaders = mHeaders.build();
        return new Request.Builder().url(url).post(mRequestBody).headers(mRequestHeaders).build();
    }


    /**
     * 创建get请求
     */
    public static Request createGetRequest(String url, RequestParams params) {
        return createGetRequest(url, params, null);
    }

    /**
     * 创建get请求
     */
    public static Request createGetRequest(String url, RequestParams params, RequestParams headerParams) {
        if (params != null) {
            // Keys and values are appended as given, with no encoding done in this method.
            StringBuilder mUrlBuilder = new StringBuilder(url).append("?");
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                mUrlBuilder.append(entry.getKey()).append("=")
                        .append(entry.getValue()).append("&");
            }
            url = mUrlBuilder.substring(0, mUrlBuilder.length() - 1);
        }

        Headers.Builder mHeaders = new Headers.Builder();
        //添加请求头部
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.urlParams.entrySet()) {
                mHeaders.add(entry.getKey(), entry.getValue());
            }
        }
        Log.e("my_log: ", url);
        Headers mRequestHeaders = mHeaders.build();
        return new Request.Builder().url(url).get().headers(mRequestHeaders).build();
    }


    /**
     * 创建get请求,提交json
     */
    public static Request createGetRequestJson(String url, RequestParams params) {
        return createGetRequestJson(url, params, null);
    }

    /**
     * 创建get请求,提交json
     */
    public static Request createGetRequestJson(String url, RequestParams params, RequestParams headerParams) {
        if (params != null) {
            StringBuilder mUrlBuilder = new StringBuilder(url);

            JsonObject jsonObject = new JsonObject();
            //构造json对象
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                jsonObject.addProperty(entry.getKey(), entry.getValue());
            }
            url = mUrlBuilder.append(new Gson().toJson(jsonObject)).toString();
        }

        Headers.Builder mHeaders = new Headers.Builder();
        //添加请求头部
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.urlParams.entrySet()) {
                mHeaders.add(entry.getKey(), entry.getValue());
            }
        }
        Log.e("my_log: ", url);
        Headers mRequestHeaders = mHeaders.build();
        return new Request.Builder().url(url).get().headers(mRequestHeaders).build();
    }

    /**
     * 为了统计准备的一个专用方法
     *
     * @param url
     * @param params
     * @return
     */
    public static Request createMonitorRequest(String url, RequestParams params) {
        // Starts with "&", so the URL is expected to already contain a query.
        StringBuilder mUrlBuilder = new StringBuilder(url).append("&");
        if (params != null && params.hasParams()) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                mUrlBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        return new Request.Builder().url(mUrlBuilder.substring(0, mUrlBuilder.length() - 1))
                .get().build();
    }


    /**
     * 上传表单
     * @param url
     * @param requestParams
     * @param headerParams
     * @return
     */
    public static Request createMultiPostRequest(String url, RequestParams requestParams, RequestParams headerParams) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder();

        // FORM makes the body multipart/form-data.
        requestBody.setType(MultipartBody.FORM);
        RequestBody fileBody =null ;
        // 没有文件参数时为null
        MultipartBody multipartBody = null;
        if (requestParams != null) {

            // Only values that are File instances are uploaded; any other value in fileParams is
            // skipped silently.
            for (Map.Entry<String, Object> entry : requestParams.fileParams.entrySet()) {

                if (entry.getValue() instanceof File) {
                    /**
                     * 追加文件参数
                     */
                    File file = (File) entry.getValue();
                    // This is a plain substring test on the whole path, so any directory or file
                    // name containing "mp4" or "video" is sent as video/mp4; everything else is
                    // sent as application/octet-stream.
                    if (file.getPath().contains("mp4")|| file.getPath().contains("video")) {
                        fileBody = RequestBody.create(MediaType.parse("video/mp4"), file);
                    } else {
                        fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    }

                    // build() runs after each file, so multipartBody always holds every part added
                    // so far; it stays null when no File value exists, and then no request is built.
                    multipartBody = requestBody.addFormDataPart(entry.getKey(), file.getName(), fileBody).build();
                }

            }

        }

        Headers.Builder headersbuilder = new Headers.Builder();
        /**
         * 添加请求头部
         */
        if (headerParams != null) {
            for (Map.Entry<String, String> entry : headerParams.urlParams.entrySet()) {
                headersbuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Headers headers =headersbuilder.build();
        // Headers are built first, but with no File part the method returns null instead of a
        // Request.
        if (multipartBody == null) return null;
        return new Request.Builder().headers(headers).url(url).post(multipartBody).build();
    }

}
