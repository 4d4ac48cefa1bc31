/*
 * Reports connectivity from the ConnectivityManager's active network.
 */
package com.project.renrenlexiang.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具
 */
public class HelpUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean checkNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null without a default network; a network that is still
        // connecting also gives false.
        return info != null && info.isConnected();
    }
}
