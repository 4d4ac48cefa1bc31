/*
 * Wraps an AMap location client that locates continuously, in high-accuracy mode, with address
 * lookup. Each result is forwarded to a listener. The constructor builds and configures the
 * client, so startLocation and stopLocation can be called at once. onDestoryRes stops and destroys
 * the client and should be the last call. After it, the listener is null and results are no longer
 * forwarded.
 */
package com.project.renrenlexiang.utils.gpsLocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德地图定位
 */
public class MapLocationManager implements AMapLocationListener {

    private Context mContext;
    private LocationSuccessListenner mListenner;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Holds the location interval in milliseconds.
     */
    private int mLocationInterval;

    public MapLocationManager(Context context,
                              LocationSuccessListenner successListenner,
                              int locationInterval) {
        this.mContext = context;
        this.mListenner = successListenner;
        // 间隔以秒传入，0 时使用 2000 毫秒
        this.mLocationInterval = locationInterval == 0 ? 2000 : locationInterval * 1000;
        // Must run after mContext is set, because the client is built from its application
        // context.
        initLocationSetting();
    }

    public void startLocation() {
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        mLocationClient.stopLocation();
    }

    public void onDestoryRes() {
        mContext = null;
        // Clearing the listener means any result arriving afterwards is ignored in
        // onLocationChanged.
        mListenner = null;

        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }



    public void initLocationSetting() {
        // The application context is used so the client does not hold on to the caller's context.
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        mLocationClient.setLocationListener(this);

        mLocationOption = new AMapLocationClientOption();
        // 混合定位模式（Hight_Accuracy）
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 连续定位
        mLocationOption.setOnceLocation(false);
        // With the continuous mode above, this leaves every update tied to the interval.
        mLocationOption.setOnceLocationLatest(false);
        // 设置持续定位的时间间隔（毫秒）
        mLocationOption.setInterval(mLocationInterval);
        // 返回地址信息
        mLocationOption.setNeedAddress(true);

        // Mock locations are accepted.
        mLocationOption.setMockEnable(true);
        // 定位请求超时时间（毫秒）
        mLocationOption.setHttpTimeOut(15000);
        // 开启定位缓存
        mLocationOption.setLocationCacheEnable(true);
        mLocationClient.setLocationOption(mLocationOption);

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListenner != null) {
            // The result is passed on as-is, with no check of its error state.
            mListenner.locationSuccess(aMapLocation);
        }
    }


    public interface LocationSuccessListenner {
        void locationSuccess(AMapLocation location);
    }

}
