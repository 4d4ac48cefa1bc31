// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http;

import com.bimromatic.http.request.PostRequest;

import okhttp3.OkHttpClient;

public final class HttpUtils {
    private static OkHttpClient client;

    private HttpUtils() {
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
