/*
 * A Handler bound to the main Looper, whichever thread constructs it.
 */
package com.project.renrenlexiang.utils.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler：独立类不持有外部 Activity 的引用，页面销毁时 removeCallbacks 即可
 */
public class WeakHandler extends Handler {

    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
