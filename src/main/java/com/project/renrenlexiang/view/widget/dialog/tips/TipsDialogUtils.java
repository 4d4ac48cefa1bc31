/*
 * Shows one tip at a time through static state. sDialog and sActivity hold the current tip, and
 * the single DISMISS runnable closes it after the chosen delay. showTips first calls onDestroy,
 * which cancels any pending DISMISS and closes the previous tip. It then builds a rounded text
 * dialog with no dimming behind it. A context that is not a live Activity gets a toast instead.
 */
package com.project.renrenlexiang.view.widget.dialog.tips;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.project.renrenlexiang.utils.toast.ToastUtils;

/**
 * 提示框：显示一段文字，到时自动关闭
 */
public class TipsDialogUtils {
    /**
     * 显示时长：TIPS_LONG 2.5 秒，TIPS_SHORT 1.5 秒
     */
    public static final int TIPS_LONG = 30001;
    public static final int TIPS_SHORT = 30002;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Dialog sDialog;
    private static Activity sActivity;
    /**
     * Kept as one instance so that HANDLER.removeCallbacks matches the exact Runnable that was
     * posted; a method reference evaluated again might be a different object.
     */
    private static final Runnable DISMISS = TipsDialogUtils::dismissTips;

    /**
     * @param cancelable     返回键可关闭
     * @param cancelOutside  点外部可关闭
     * @param finishActivity 提示关闭后同时关闭当前 Activity
     * @param type           TIPS_LONG / TIPS_SHORT
     */
    public static void showTips(Context context, String tips, boolean cancelable, boolean cancelOutside, boolean finishActivity, int type) {
        onDestroy();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            // In this fallback, finishActivity is ignored, so the caller's Activity stays open.
            ToastUtils.show(context, tips);
            return;
        }
        final Activity activity = (Activity) context;
        TextView textView = new TextView(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.WHITE);
        textView.setText(tips);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        textView.setBackground(bg);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(textView);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOutside);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
        }
        // This runs on every dismissal, whether by back key, outside touch, the timer or a later
        // showTips replacing the tip. With finishActivity set, any of these finishes the Activity.
        dialog.setOnDismissListener(d -> {
            if (finishActivity && !activity.isFinishing()) {
                activity.finish();
            }
        });
        sDialog = dialog;
        sActivity = activity;
        dialog.show();
        // Any type other than TIPS_LONG uses the 1500 ms delay.
        HANDLER.postDelayed(DISMISS, type == TIPS_LONG ? 2500 : 1500);
    }

    private static void dismissTips() {
        Dialog dialog = sDialog;
        Activity activity = sActivity;
        // The statics are cleared before dismissing, so a later showTips or onDestroy finds
        // nothing left to close.
        sDialog = null;
        sActivity = null;
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭正在显示的提示
     */
    public static void onDestroy() {
        HANDLER.removeCallbacks(DISMISS);
        dismissTips();
    }
}
