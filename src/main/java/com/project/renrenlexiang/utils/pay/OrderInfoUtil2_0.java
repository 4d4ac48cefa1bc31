/*
 * Builds Alipay auth parameters and turns a parameter map into a query string and an RSA
 * signature. buildOrderParam writes URL-encoded values, while getSign signs the raw values; both
 * sort the pairs by key, so they agree on order.
 */
package com.project.renrenlexiang.utils.pay;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝授权信息的拼装与签名
 */
public class OrderInfoUtil2_0 {

    /**
     * 授权登录（APP 快捷登录）所需的参数
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String app_id, String target_id, boolean rsa2) {
        Map<String, String> map = new TreeMap<>();
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_id", app_id);
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("pid", pid);
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        map.put("target_id", target_id);
        map.put("auth_type", "AUTHACCOUNT");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return map;
    }

    /**
     * 按 key 排序拼成 key=URLEncode(value)&...
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts any Map by key. Example: {b=2, a="x y"} gives "a=x+y&b=2",
        // because URLEncoder writes a space as +.
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    /**
     * 对按 key 排序的 key=value&... 原文用私钥（PKCS8，Base64）签名，RSA2 为 SHA256WithRSA，否则 SHA1WithRSA；
     * 返回 "sign=URLEncode(签名)"
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        StringBuilder content = new StringBuilder();
        // Uses the same key order but unencoded values, so the example above is signed as "a=x
        // y&b=2".
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line, and the result is URL-encoded because Base64
            // can contain +, / and =.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            // Any failure prints the stack trace and gives "sign=" with an empty value, so callers
            // get a string either way.
            return "sign=";
        }
    }

    private static String encode(String value) {
        try {
            // null is encoded as an empty string.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
