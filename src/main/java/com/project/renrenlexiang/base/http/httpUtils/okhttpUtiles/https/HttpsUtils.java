/*
 * Exposes the default SSLContext's socket factory for an HTTP client to use.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.https;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * https 使用平台默认的 SSL 设置：信任系统（JVM）信任的证书。
 */
public class HttpsUtils {

    public static SSLSocketFactory getSslSocketFactory() {
        try {
            return SSLContext.getDefault().getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            // getDefault declares the checked NoSuchAlgorithmException. Wrapping it in an
            // unchecked exception means callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
