/*
 * Parses an auth result map. It takes resultStatus directly, then splits result on & and =,
 * keeping only result_code and auth_code.
 */
package com.project.renrenlexiang.base.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 与 result，result 里是 key=value&key=value 的授权详情
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉 result 里各值两边的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // An empty or missing result leaves resultCode and authCode null, while resultStatus is
        // still set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '='; a pair with no '=' is
            // skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote from reaching substring(1, 0), which would
            // throw. For example, "200" in quotes becomes 200.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored, and a repeated key overwrites the earlier value.
            switch (pair.substring(0, eq)) {
                case "result_code": resultCode = value; break;
                case "auth_code": authCode = value; break;
                default: break;
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResultCode() { return resultCode; }
    public String getAuthCode() { return authCode; }
}
