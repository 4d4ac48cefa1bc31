/*
 * Two identical parsing entry points that share one static Gson instance; Gson instances may be
 * shared across threads.
 */
package com.project.renrenlexiang.utils.json;

import com.google.gson.Gson;

/**
 * Gson 解析工具：非法 JSON 抛出 JsonSyntaxException，空串得到 null
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parseJSON(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
