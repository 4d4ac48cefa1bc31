/*
 * Reports whether one fixed package is installed on the device by passing its package name to
 * AppTools.isPackageExists.
 */
package com.project.renrenlexiang.utils.thirdparty;

import android.content.Context;

import com.project.renrenlexiang.utils.AppTools;

/**
 * 第三方应用检测
 */
public class ThirdPartyUtils {

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return AppTools.isPackageExists(context, "com.tencent.mm");
    }
}
