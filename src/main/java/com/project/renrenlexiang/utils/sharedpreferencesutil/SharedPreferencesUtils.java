/*
 * A typed boolean read built on SPUtils.get.
 */
package com.project.renrenlexiang.utils.sharedpreferencesutil;

import android.content.Context;

/**
 * 按类型读取 SharedPreferencesUtil 保存的值（同一文件、同一编码，见 SPUtils）。
 */
public class SharedPreferencesUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // defValue is boxed to Boolean, so SPUtils parses a Boolean and this cast holds.
        return (Boolean) SPUtils.get(context, key, defValue);
    }
}
