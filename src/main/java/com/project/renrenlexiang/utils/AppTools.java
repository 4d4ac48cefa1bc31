/*
 * Static helpers that start screens or other installed apps from any Context, adding
 * FLAG_ACTIVITY_NEW_TASK where Android needs a task to start into.
 */
package com.project.renrenlexiang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 页面跳转与应用相关工具
 */
public class AppTools {

    public static void startForwardActivity(Context context, Class<?> clazz, boolean isFinish) {
        startForwardActivity(context, clazz, null, isFinish);
    }

    /**
     * 打开 clazz，bundle 放进 intent 的 extras；isFinish 为 true 时关闭当前 Activity
     */
    public static void startForwardActivity(Context context, Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an Activity from a non-Activity Context such as the Application without
        // FLAG_ACTIVITY_NEW_TASK throws at runtime, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish() runs after startActivity, so the new screen is already queued; a non-Activity
        // context is never finished, even when isFinish is true.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isPackageExists(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 启动包名为 packageName 的应用
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // entry; nothing then happens and the caller gets no signal.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
