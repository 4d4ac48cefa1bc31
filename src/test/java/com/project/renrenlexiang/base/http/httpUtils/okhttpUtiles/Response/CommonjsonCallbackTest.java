/*
 * Checks that CommonjsonCallback, called on a background thread as OkHttp does, hands the outcome
 * to its DisposeDataListener only on the main looper. Each test calls the callback from a new
 * thread and, where it matters, checks that nothing was delivered yet. It then idles the main
 * looper and asserts which listener method ran, with what, and on which Looper.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataHandle;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class CommonjsonCallbackTest {

    /**
     * The listener sets these fields, and deliveredOn records where the last delivery ran.
     */
    private Object success;
    private IOException failure;
    private Looper deliveredOn;

    private final CommonjsonCallback callback = new CommonjsonCallback(new DisposeDataHandle(new DisposeDataListener() {
        @Override
        public void onSuccess(Object responseObj) {
            success = responseObj;
            deliveredOn = Looper.myLooper();
        }

        @Override
        public void onFailure(IOException e) {
            failure = e;
            deliveredOn = Looper.myLooper();
        }
    }));

    private final Request request = new Request.Builder().url("http://api.example/userv2/x").build();
    // 从不执行的真实 Call，只作为回调参数
    private final Call call = new OkHttpClient().newCall(request);

    /** OkHttp 在工作线程回调 */
    private void onWorkerThread(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        // join makes the callback return before the test goes on, so any delivery must have been
        // posted.
        t.join();
    }

    @Test
    public void bodyStringReachesOnSuccessOnMainThread() throws Exception {
        String json = "{\"code\":0,\"msg\":\"ok\",\"data\":[1,2]}";
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();

        onWorkerThread(() -> callback.onResponse(call, response));
        // success is still null because the delivery waits in the main queue until the looper is
        // idled.
        assertNull(success);
        shadowOf(Looper.getMainLooper()).idle();

        // onSuccess receives the raw body string, not a parsed object.
        assertEquals(json, success);
        assertSame(Looper.getMainLooper(), deliveredOn);
        assertNull(failure);
    }

    @Test
    public void ioExceptionReachesOnFailureOnMainThread() throws Exception {
        IOException error = new IOException("connect failed");

        onWorkerThread(() -> callback.onFailure(call, error));
        shadowOf(Looper.getMainLooper()).idle();

        // The same exception instance is passed through, not wrapped.
        assertSame(error, failure);
        assertSame(Looper.getMainLooper(), deliveredOn);
        assertNull(success);
    }
}
