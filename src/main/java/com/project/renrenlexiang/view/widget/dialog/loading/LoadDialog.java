/*
 * Keeps one spinner dialog per Context in DIALOGS and runs both show and dismiss through
 * UIUtils.runOnUiThread. show builds the dialog lazily and reuses it for repeated calls while it
 * stays in the map. dismiss removes the entry, so the next show for that Activity builds a fresh
 * dialog.
 */
package com.project.renrenlexiang.view.widget.dialog.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.project.renrenlexiang.utils.UIUtils;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网络请求的加载框，每个 Activity 一个；可在任意线程调用
 */
public class LoadDialog {
    private static final Map<Context, Dialog> DIALOGS = new WeakHashMap<>();

    public static void show(Context context) {
        UIUtils.runOnUiThread(() -> {
            // A non-Activity context or a finishing Activity gets no dialog, since a Dialog needs
            // a live Activity window.
            if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }
            Dialog dialog = DIALOGS.get(context);
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(new ProgressBar(context));
                dialog.setCanceledOnTouchOutside(false);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                DIALOGS.put(context, dialog);
            }
            // The isShowing check makes overlapping requests show the same dialog once instead of
            // stacking several.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public static void dismiss(Context context) {
        UIUtils.runOnUiThread(() -> {
            Dialog dialog = DIALOGS.remove(context);
            if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
                dialog.dismiss();
            }
        });
    }
}
