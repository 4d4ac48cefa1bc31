/*
 * Converts between objects and JSON with one shared Gson whose only customisation is how Double
 * values are written.
 */
package com.project.renrenlexiang.utils.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 对象与 JSON 互转：接口返回的 data（Gson 解析出的 Map/List）先转回 JSON，再解析成具体的 bean
 */
public class JSONUtils {
    /**
     * Map 里的整数被 Gson 读成 Double（1 -> 1.0），转回 JSON 时写回整数，字符串字段才不会变成 "1.0"
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (src, type, ctx) ->
                    src == Math.rint(src) && !Double.isInfinite(src) && Math.abs(src) < 1e15
                            ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src))
            .create();

    public static String toJson(Object object) {
        // Uses the Double writer: a Map value of 1.0 is written as 1 and 1.5 stays 1.5. Values of
        // 1e15 or more in magnitude keep their double form.
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * JSON 数组解析为列表
     */
    public static <T> List<T> parseStringList(String json, Class<T> clazz) {
        // TypeToken.getParameterized builds List<clazz> at runtime, so the elements are parsed as
        // clazz rather than as Gson's default maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
