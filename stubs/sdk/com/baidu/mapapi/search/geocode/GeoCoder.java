/*
 * Stand-in for the Baidu geocoder (not available here). It answers reverse geocoding from its own small city
 * table: the nearest city within 100 km, otherwise RESULT_NOT_FOUND. Answers arrive on the main thread.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Unlike the Baidu geocoder, which asks Baidu's online service and returns a street-level address,
 * this stub returns only a city name from its table, or no address at all beyond 100 km.
 */
public class GeoCoder {
    private static final Object[][] CITIES = {
            {"北京市", 39.915, 116.404}, {"上海市", 31.230, 121.474}, {"广州市", 23.129, 113.264},
            {"三亚市", 18.253, 109.512}, {"丽江市", 26.872, 100.226}, {"成都市", 30.573, 104.066},
            {"杭州市", 30.274, 120.155}, {"西安市", 34.341, 108.940},
    };
    private static final double MAX_DISTANCE = 100000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        double best = MAX_DISTANCE;
        for (Object[] city : CITIES) {
            double distance = DistanceUtil.getDistance(option.location, new LatLng((Double) city[1], (Double) city[2]));
            if (distance <= best) {
                best = distance;
                result.address = (String) city[0];
                result.location = option.location;
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
