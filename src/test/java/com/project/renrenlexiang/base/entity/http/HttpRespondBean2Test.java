/*
 * Checks that GsonUtil maps code to getStatusCode and msg to getMessage for an envelope of each
 * branch.
 */
package com.project.renrenlexiang.base.entity.http;

import static org.junit.Assert.assertEquals;

import com.project.renrenlexiang.utils.json.GsonUtil;

import org.junit.Test;

/**
 * HttpRequestUtils 用 GsonUtil.parseJSON 把服务端返回解析成 HttpRespondBean2，再按状态码分流：
 * 0 成功，1005 / 1009 重新登录，其他失败并提示 message。
 */
public class HttpRespondBean2Test {

    private static HttpRespondBean2 parse(String json) {
        return GsonUtil.parseJSON(json, HttpRespondBean2.class);
    }

    @Test
    public void successEnvelope() {
        // Extra fields (other, count, maxid) and an object in data must not stop the code from
        // being read.
        HttpRespondBean2 bean = parse("{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":1},\"other\":[],\"count\":3,\"maxid\":9}");
        assertEquals(0, bean.getStatusCode());
    }

    @Test
    public void reloginEnvelope() {
        // A null data and a missing data field both still parse.
        assertEquals(1005, parse("{\"code\":1005,\"msg\":\"token过期\",\"data\":null}").getStatusCode());
        assertEquals(1009, parse("{\"code\":1009,\"msg\":\"请登录\"}").getStatusCode());
    }

    @Test
    public void failureEnvelopeCarriesMessage() {
        // data as an empty string instead of an object must still parse.
        HttpRespondBean2 bean = parse("{\"code\":2001,\"msg\":\"任务已被抢完\",\"data\":\"\"}");
        assertEquals(2001, bean.getStatusCode());
        assertEquals("任务已被抢完", bean.getMessage());
    }
}
