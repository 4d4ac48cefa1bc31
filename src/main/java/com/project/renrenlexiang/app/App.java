/*
 * Application start-up that keeps a static handle to itself for code without a Context, sets up
 * the image and log libraries, and registers the activity tracker so every later Activity is
 * recorded.
 */
package com.project.renrenlexiang.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.project.renrenlexiang.base.component.AppActivityManager;

/**
 * 应用入口：初始化 Fresco（SimpleDraweeView）和 Logger，并登记所有 Activity 以便整体退出。
 */
public class App extends Application {

    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the libraries start, and it is the only assignment, so getInstance
        // returns null until onCreate has run.
        sInstance = this;
        Fresco.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        registerActivityLifecycleCallbacks(AppActivityManager.getInstance());
    }
}
