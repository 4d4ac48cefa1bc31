/*
 * Gson reads only code and msg from the shared envelope and skips every other key, which is enough
 * when only success or failure matters.
 */
package com.project.renrenlexiang.base.entity.http;

import com.google.gson.annotations.SerializedName;

/**
 * 只读取返回结果的状态：状态码来自 code，提示信息来自 msg（与 HttpRespondBean 同一格式）。
 */
public class HttpRespondBean2 {

    /**
     * The annotation ties statusCode to the JSON key code. Renaming the field does not change
     * parsing, but changing the annotation value does.
     */
    @SerializedName("code")
    private int statusCode;
    @SerializedName("msg")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
