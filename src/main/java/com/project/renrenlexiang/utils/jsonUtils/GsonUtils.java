/*
 * Parses JSON into clazz with one shared Gson instance in its default configuration.
 */
package com.project.renrenlexiang.utils.jsonUtils;

import com.google.gson.Gson;

/**
 * Gson 解析工具
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T parseJSON(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
