/*
 * Reports whether the GPS or the network location provider is enabled. It also opens the system
 * location settings for a result, launched either from a fragment or from an activity.
 */
package com.project.renrenlexiang.utils.gpsLocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;

/**
 * 定位工具类
 */
public class GpsUtils {
    //判断gps或网络定位是否打开
    public static boolean isGpsOPen(Context mContext) {
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS信息
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 获取网络定位信息
        boolean netWorkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being enabled is enough to return true.
        if (gpsEnable || netWorkEnable) {
            return true;
        } else {
            return false;
        }
    }

    public static void openGPS(Context context, Fragment mFragment, int gps_request_code) {
        Intent intentLocation = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // When a fragment is given, the result is delivered to that fragment. Otherwise it goes to
        // the activity.
        if (mFragment!=null){
            mFragment.startActivityForResult(intentLocation, gps_request_code);
        }else{
            // Without a fragment, the context must be an Activity, or this cast throws
            // ClassCastException.
            Activity activity = (Activity) context;
            activity.startActivityForResult(intentLocation,gps_request_code);
        }
    }

}
