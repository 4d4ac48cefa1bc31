package com.project.renrenlexiang.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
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
        sInstance = this;
        // Fresco 初始化时 SoLoader 读取应用的本地库目录；宿主不提供该目录（如 JVM 上的 Robolectric）时
        // 也就没有本地库可加载，改用 SoLoader 的空实现，否则 Fresco.initialize 抛出 NullPointerException
        if (getApplicationInfo().nativeLibraryDir == null) {
            SoLoader.setInTestMode();
        }
        Fresco.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        registerActivityLifecycleCallbacks(AppActivityManager.getInstance());
    }
}
