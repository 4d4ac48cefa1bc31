/*
 * Holds a static helper that places plain text on the system clipboard, using the application
 * context from UIUtils.
 */
package com.project.renrenlexiang.view.ui.activity.view.webview.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.project.renrenlexiang.utils.UIUtils;

/**
 * 通用工具
 */
public class BaseTools {

    /**
     * 复制文字到剪贴板
     */
    public static void copy(String content) {
        ClipboardManager cm = (ClipboardManager) UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // A null ClipboardManager makes the copy a silent no-op.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, content));
        }
    }
}
