/*
 * Keeps a list of live activities fed by lifecycle callbacks. A created activity is added, a
 * destroyed one is removed, and AppExit finishes every one still open and then empties the list.
 * There is one shared instance, and App registers it once.
 */
package com.project.renrenlexiang.base.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity（App 注册为生命周期回调），AppExit 时全部关闭。
 */
public class AppActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final AppActivityManager INSTANCE = new AppActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * 关闭所有 Activity，应用随之退出。
     */
    public void AppExit(Context context) {
        // The loop walks a copy, so removals made by onActivityDestroyed cannot disturb it.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared right away instead of waiting for each destroy callback; the later
        // onActivityDestroyed calls then find nothing to remove.
        mActivities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
