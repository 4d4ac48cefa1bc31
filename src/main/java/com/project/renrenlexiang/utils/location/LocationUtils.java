/*
 * Turns an AMapLocation into a single display line, or an error text, or null.
 */
package com.project.renrenlexiang.utils.location;

import com.amap.api.location.AMapLocation;

/**
 * 高德定位结果转文字
 */
public class LocationUtils {

    /**
     * 定位成功：省 市 区 地址 与经纬度；失败：错误码与原因；还没有定位结果时为 null
     */
    public static String getLocationStr(AMapLocation location) {
        if (location == null) {
            return null;
        }
        // A non-zero error code means the fix failed, so the address fields are not read.
        if (location.getErrorCode() != 0) {
            return "定位失败: " + location.getErrorCode() + " " + location.getErrorInfo();
        }
        // Produces "province city district address (lat,lng)", separated by spaces.
        return location.getProvince() + " " + location.getCity() + " " + location.getDistrict() + " " + location.getAddress()
                + " (" + location.getLatitude() + "," + location.getLongitude() + ")";
    }
}
