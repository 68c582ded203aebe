/*
 * Stand-in for the Baidu location SDK (not available here). It reports the location that the setting
 * "baidu.location" gives (system property: "longitude,latitude,city[,locType]"); without the setting it
 * reports a server error (no fix), as the real client does when it cannot locate.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        final BDLocation location = currentLocation();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    private static BDLocation currentLocation() {
        String setting = System.getProperty("baidu.location", "");
        String[] parts = setting.split(",");
        if (parts.length < 3) {
            return new BDLocation(BDLocation.TypeServerError, 4.9E-324, 4.9E-324, null);
        }
        int type = parts.length > 3 ? Integer.parseInt(parts[3].trim()) : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()), parts[2].trim());
    }
}
