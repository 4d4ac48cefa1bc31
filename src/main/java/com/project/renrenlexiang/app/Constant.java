/*
 * Holds the shared network timeouts in milliseconds and the thumbnail suffix that is appended to
 * image URLs.
 */
package com.project.renrenlexiang.app;

/**
 * 全局常量。
 */
public class Constant {

    /** 网络超时（毫秒），与 HttpRequestUtils 的连接 / 读 / 写超时一致 */
    public static final long CONNECT_TIME_OUT = 10 * 1000;
    public static final long READ_TIME_OUT = 20 * 1000;
    public static final long WRITE_TIME_OUT = 60 * 1000;

    /** 加在七牛图片地址后取缩略图（等比缩放到宽 300） */
    public static final String THUMB_IMGE = "?imageView2/2/w/300";
}
