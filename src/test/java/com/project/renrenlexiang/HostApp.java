/*
 * A test Application that switches SoLoader to test mode and then runs App.onCreate unchanged, so
 * the app's own startup follows.
 */
package com.project.renrenlexiang;

import com.facebook.soloader.SoLoader;
import com.project.renrenlexiang.app.App;

/**
 * The app's Application as Robolectric hosts it: the JVM host has no native library folder for
 * SoLoader (Fresco) to read, so its loader is the no-op one before the app starts.
 */
public class HostApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
