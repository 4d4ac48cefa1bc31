// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http.request;

import android.os.Handler;
import android.os.Looper;

import com.bimromatic.http.HttpUtils;
import com.bimromatic.http.body.UIProgressResponseCallBack;
import com.bimromatic.http.callback.ProgressDialogCallBack;
import com.bimromatic.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A POST: a JSON body (upJson), or the params as a form, or a multipart form when files are added.
 * The body string (any 2xx) or an ApiException is handed to the callback on the main thread.
 */
public class PostRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private String json;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, File file, UIProgressResponseCallBack progress) {
        files.add(new Object[]{key, file, progress});
        return this;
    }

    /** The app always turns request signing off; this stand-in signs nothing. */
    public PostRequest sign(boolean sign) {
        return this;
    }

    /** The app always turns the time-stamp parameter off; this stand-in adds none. */
    public PostRequest timeStamp(boolean timeStamp) {
        return this;
    }

    private RequestBody body() {
        if (json != null) {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        }
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multi.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Object[] f : files) {
            File file = (File) f[1];
            RequestBody part = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            if (f[2] != null) {
                part = progress(part, (UIProgressResponseCallBack) f[2]);
            }
            multi.addFormDataPart((String) f[0], file.getName(), part);
        }
        return multi.build();
    }

    private static RequestBody progress(RequestBody body, UIProgressResponseCallBack cb) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                long[] written = {0};
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        long now = written[0] += byteCount;
                        MAIN.post(() -> cb.onUIResponseProgress(now, total, now == total));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    public void execute(ProgressDialogCallBack<String> callBack) {
        Call call = HttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).post(body()).build());
        MAIN.post(() -> callBack.onStart(call::cancel));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) {
                    MAIN.post(() -> callBack.onError(new ApiException(-1, String.valueOf(e.getMessage()), e)));
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                int code = response.code();
                String message = response.message();
                MAIN.post(() -> {
                    if (response.isSuccessful()) {
                        callBack.onSuccess(text);
                        callBack.onCompleted();
                    } else {
                        callBack.onError(new ApiException(code, code + " " + message, null));
                    }
                });
            }
        });
    }
}
