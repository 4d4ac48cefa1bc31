/*
 * Gives static access to the Context from App.getInstance(), to resources read through it and to
 * main-thread execution. Callers need no Context of their own, so any class can use these helpers.
 */
package com.project.renrenlexiang.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.project.renrenlexiang.app.App;

/**
 * 全局 Context、资源与主线程工具
 */
public class UIUtils {
    /**
     * Bound to the main Looper when the class loads, so a post from any thread runs on the UI
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return App.getInstance();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public static Drawable getDrawable(@DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(getContext(), drawableRes);
    }

    public static String getString(@StringRes int stringRes) {
        return getContext().getString(stringRes);
    }

    /**
     * 在主线程执行：已在主线程则直接运行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // Looper.myLooper() is null on a plain worker thread, which fails this test and takes the
        // post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs synchronously, so on the main thread the work is finished before runOnUiThread
            // returns; from other threads it runs later.
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
