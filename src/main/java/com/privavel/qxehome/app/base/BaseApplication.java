/*
 * Creates the location client at startup and keeps the latest location it reports. The getters
 * expose that location and return 0 or null until one arrives. When mLocationResult is set, each
 * report also writes either the address or a failure message into it.
 */
package com.privavel.qxehome.app.base;

import android.app.Application;
import android.widget.TextView;

import com.privavel.qxehome.app.AppException;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 应用基类：持有百度定位客户端，保存最近一次定位结果
 */
public class BaseApplication extends Application {

    /** 定位客户端（搜索页设置参数并启动） */
    public LocationClient mLocationClient;

    /** 显示定位地址的控件（由搜索页设置） */
    public TextView mLocationResult;

    /** 最近一次定位结果 */
    private BDLocation mLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before anything else, so an exception thrown later in startup already reaches
        // this handler.
        Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler(this));
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    public int getLocType() {
        return mLocation == null ? 0 : mLocation.getLocType();
    }

    public String getCity() {
        return mLocation == null ? null : mLocation.getCity();
    }

    public String getLongtitude() {
        // The double is converted with String.valueOf, so for example a longitude of 116.4 is
        // returned as "116.4".
        return mLocation == null ? null : String.valueOf(mLocation.getLongitude());
    }

    public String getLatitude() {
        return mLocation == null ? null : String.valueOf(mLocation.getLatitude());
    }

    /**
     * 定位监听：保存结果并显示地址
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Failed locations are stored too, so getLocType reports the failure type and the
            // other getters return that location's values.
            mLocation = location;
            if (mLocationResult != null) {
                int type = location.getLocType();
                // Only network and GPS location types count as success. Every other type shows the
                // failure text instead of an address.
                if (type == BDLocation.TypeNetWorkLocation || type == BDLocation.TypeGpsLocation) {
                    mLocationResult.setText(location.getAddrStr());
                } else {
                    mLocationResult.setText("定位失败");
                }
            }
        }
    }
}
