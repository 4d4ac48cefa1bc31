/*
 * Posts a form with the single field pf=user through CommonOkhttpClient, first to an http URL and
 * then to an https URL on a different host. Each path has been given an answer on the server
 * beforehand. The test then checks two things: the raw answer handed to the success callback, and
 * the pf field the server received. The private post helper stores whatever either callback
 * delivers in the shared answer field and blocks until it is set, so each post finishes before the
 * assertions that follow it read the result.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles;

import com.project.renrenlexiang.StandInTest;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.CommonRequest;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request.RequestParams;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Response.CommonjsonCallback;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataHandle;
import com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.listener.DisposeDataListener;

import org.junit.Test;

import java.io.IOException;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

/** The code's own http and https URLs reach the backend stand-in through the app's HTTP plumbing. */
public class StandInSettingTest extends StandInTest {

    /**
     * Holds the response object on success or the IOException on failure; post resets it to null
     * first so a value left from the previous post cannot end the wait early.
     */
    private Object answer;

    private void post(String url) {
        answer = null;
        RequestParams params = new RequestParams();
        params.put("pf", "user");
        CommonOkhttpClient.sendRequest(CommonRequest.createPostRequest(url, params), new CommonjsonCallback(new DisposeDataHandle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                answer = responseObj;
            }

            @Override
            public void onFailure(IOException e) {
                answer = e;
            }
        })));
        // Blocks until one of the two callbacks has run; without this the assertions would race
        // the asynchronous request and could read null.
        waitFor(() -> answer != null);
    }

    @Test
    public void httpAndHttpsPostsReachTheStandIn() {
        server.answer("userv2/general/appVersion", "{\"code\":0,\"msg\":\"http\"}");
        post("http://api.example/userv2/general/appVersion");
        assertEquals("{\"code\":0,\"msg\":\"http\"}", answer);
        assertEquals("user", BackendStandIn.form(request("userv2/general/appVersion")).get("pf"));

        server.answer("userv2/user/getuserInfo", "{\"code\":0,\"msg\":\"https\"}");
        // Different scheme and host from the first post, yet the answer set up for this path still
        // comes back, and the same pf field arrives in the form.
        post("https://api-host.example/userv2/user/getuserInfo");
        assertEquals("{\"code\":0,\"msg\":\"https\"}", answer);
        assertEquals("user", BackendStandIn.form(request("userv2/user/getuserInfo")).get("pf"));
    }
}
