/*
 * Puts text on the system clipboard and, when a non-empty tip is given, shows it as a toast
 * through ToastUtils.
 */
package com.project.renrenlexiang.utils.copy;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.project.renrenlexiang.utils.toast.ToastUtils;

/**
 * 作用：复制工具类
 */
public class CopyUtils {

    public static void copyContent(String content, Context context, String tips) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        // Null or empty tips copy silently.
        if (!TextUtils.isEmpty(tips)) {
            ToastUtils.show(context, tips);
        }
    }
}
