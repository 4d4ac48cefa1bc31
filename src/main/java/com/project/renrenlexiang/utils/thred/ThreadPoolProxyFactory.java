/*
 * Hands every caller one lazily created pool of three threads.
 */
package com.project.renrenlexiang.utils.thred;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPoolProxyFactory {
    private static ExecutorService sDownloadPool;

    /**
     * 下载用的线程池（3 个线程）
     */
    public static synchronized ExecutorService getDownloadThreadPoolProxy() {
        // The method is synchronized, so concurrent first calls still create only one pool; tasks
        // beyond three wait in its queue.
        if (sDownloadPool == null) {
            sDownloadPool = Executors.newFixedThreadPool(3);
        }
        return sDownloadPool;
    }
}
