/*
 * Shows a short toast built from the application context.
 */
package com.project.renrenlexiang.utils.toast;

import android.content.Context;
import android.widget.Toast;

import com.project.renrenlexiang.utils.UIUtils;

/**
 * Toast 工具，可在任意线程调用（切到主线程显示）
 */
public class ToastUtils {

    public static void show(Context context, CharSequence msg) {
        // Takes the application context on the calling thread, so the posted toast does not keep
        // the passed context, such as an Activity, alive; context must not be null.
        final Context appContext = context.getApplicationContext();
        UIUtils.runOnUiThread(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
    }
}
