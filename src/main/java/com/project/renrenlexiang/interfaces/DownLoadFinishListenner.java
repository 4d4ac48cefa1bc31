/*
 * Has a single abstract method, so callers may pass a lambda or method reference.
 */
package com.project.renrenlexiang.interfaces;

/**
 * 下载完成，回传保存的文件路径。
 */
public interface DownLoadFinishListenner {

    void downLoadFinish(String savePath);
}
