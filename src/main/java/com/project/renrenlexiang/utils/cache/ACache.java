/*
 * Reads cached text stored as files in an "ACache" folder under the app cache directory. get()
 * builds a light instance around that path, and each key is used as a file name as is.
 */
package com.project.renrenlexiang.utils.cache;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件缓存：每个 key 是应用缓存目录下 ACache 子目录中的一个文本文件。
 */
public class ACache {

    private final File mCacheDir;

    private ACache(File cacheDir) {
        this.mCacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        // Creates a new instance on every call; nothing is created on disk here.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * 读取 key 对应的文本（UTF-8）；没有缓存或读取失败时返回 null。
     */
    public String getAsString(String key) {
        File file = new File(mCacheDir, key);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1, so a file of any size is read whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read error gives the same null as a missing file, so callers cannot tell the two
            // apart.
            return null;
        }
    }
}
