/*
 * Stores and restores one value per key through SharedPreferencesUtil. The value's type decides
 * the encoding on write, and the default's type decides it on read.
 */
package com.project.renrenlexiang.utils.sharedpreferencesutil;

import android.content.Context;

import com.google.gson.Gson;
import com.project.renrenlexiang.utils.cache.SharedPreferencesUtil;

/**
 * 读写与 SharedPreferencesUtil 相同的文件和编码：String 原样保存，其他值保存为 Gson JSON 文本。
 */
public class SPUtils {

    public static void put(Context context, String key, Object value) {
        if (value instanceof String) {
            SharedPreferencesUtil.saveToFile(context, key, (String) value);
        } else {
            SharedPreferencesUtil.saveToFile(context, key, value);
        }
    }

    /**
     * 按 defaultObject 的类型还原保存的值（String 原样返回，其他类型用 Gson 解析）；key 不存在或为空时返回 defaultObject。
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (!SharedPreferencesUtil.isContains(context, key)) {
            return defaultObject;
        }
        String stored = SharedPreferencesUtil.getFromFile(context, key);
        if (defaultObject instanceof String) {
            return stored;
        }
        // The default's runtime class picks the target type: with a default of false, "true"
        // parses to Boolean.TRUE. When Gson returns null, as for empty text, the default is
        // returned.
        Object value = new Gson().fromJson(stored, defaultObject.getClass());
        return value == null ? defaultObject : value;
    }
}
