/*
 * Checks the form and multipart POST builders of CommonRequest with RequestParams, asserting on
 * the OkHttp Request they return.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CommonRequestTest {

    @Test
    public void formPostCarriesEveryParam() {
        RequestParams params = new RequestParams();
        params.put("pf", "user");
        params.put("page", "2");
        // A repeated key keeps one entry: the form has 2 fields, and page holds the last value, 3,
        // in the order the keys were first put.
        params.put("page", "3");

        Request request = CommonRequest.createPostRequest("http://api.example/userv2/x", params);

        assertEquals("POST", request.method());
        FormBody body = (FormBody) request.body();
        assertEquals(2, body.size());
        assertEquals("pf", body.name(0));
        assertEquals("user", body.value(0));
        assertEquals("page", body.name(1));
        assertEquals("3", body.value(1));
    }

    @Test
    public void nullParamsGiveEmptyForm() {
        // Null params still give a POST with an empty form body rather than no body.
        Request request = CommonRequest.createPostRequest("http://api.example/userv2/x", null);

        assertEquals("POST", request.method());
        assertTrue(request.body() instanceof FormBody);
        assertEquals(0, ((FormBody) request.body()).size());
    }

    @Test
    public void multipartWithoutAFileBuildsNoRequest() {
        RequestParams params = new RequestParams();
        params.put("pf", "user");
        // With a null third argument, createMultiPostRequest returns null instead of a request.
        assertNull(CommonRequest.createMultiPostRequest("http://api.example/userv2/x", params, null));
    }
}
