/*
 * Collects the parameters of one request in two insertion-ordered maps, one with String values and
 * one with file values, and tells a caller whether any were added.
 */
package com.project.renrenlexiang.base.http.httpUtils.okhttpUtiles.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：urlParams 是表单 / JSON / 查询参数，fileParams 是上传表单中的文件（值为 File）。
 * 同一实例可反复使用，put 同名 key 会覆盖旧值，调用方在换请求前自行 clear。
 */
public class RequestParams {

    /**
     * LinkedHashMap keeps put order, so iterating yields parameters in the order they were added.
     * fileParams has no put method, so callers add entries to the map directly.
     */
    public final Map<String, String> urlParams = new LinkedHashMap<>();
    public final Map<String, Object> fileParams = new LinkedHashMap<>();

    /**
     * key 或 value 为 null 时不放入。
     */
    public void put(String key, String value) {
        // Because nulls are skipped, a caller can put optional values without checking them; the
        // key simply stays absent.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }

    public boolean hasParams() {
        // Returns true if either map has an entry, so a request that carries only a file still
        // counts.
        return !urlParams.isEmpty() || !fileParams.isEmpty();
    }
}
