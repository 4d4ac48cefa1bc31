/*
 * Generic envelope that Gson fills for any endpoint, so data and other stay untyped Objects. Under
 * Gson's defaults for Object, JSON numbers inside them arrive as Double, even when they look like
 * integers.
 */
package com.project.renrenlexiang.base.entity.http;

/**
 * 服务端统一返回格式 {code, msg, data, other, count, maxid}；code 为 0 表示成功。
 * data 与 other 的结构随接口而变，Gson 解析为 Map / List / 基本类型。
 */
public class HttpRespondBean {

    /**
     * A reply without code leaves this at Java's default 0, the same value that means success.
     */
    private int code;
    private String msg;
    private Object data;
    private Object other;
    /**
     * count and maxid stay 0 when the endpoint does not send them.
     */
    private int count;
    private int maxid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public Object getOther() {
        return other;
    }

    public int getCount() {
        return count;
    }

    public int getMaxid() {
        return maxid;
    }
}
