// Stand-in for the Baidu location SDK (com.baidu.location): the device's location service. Each start() reports
// one fix, on the main thread, to the registered listeners: the one set by the system property
// seefood.location="lat,lng" or "lat,lng,address"; without it (or if it does not parse) a failed fix
// (Double.MIN_VALUE for both).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final String LOCATION_PROPERTY = "seefood.location";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * This ignores scanSpan, openGps and coorType from the option, so one start() gives one report
     * with the coordinates exactly as configured. The SDK converts fixes to coorType, and with a
     * scan span of 1000 ms or more it keeps reporting at that interval until stop().
     */
    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation currentLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null) {
            String[] parts = setting.split(",", 3);
            if (parts.length >= 2) {
                try {
                    double latitude = Double.parseDouble(parts[0].trim());
                    double longitude = Double.parseDouble(parts[1].trim());
                    boolean wantsAddress = option.isNeedAddress || option.addrType != null;
                    String address = parts.length == 3 && wantsAddress ? parts[2].trim() : null;
                    return new BDLocation(latitude, longitude, address);
                } catch (NumberFormatException e) {
                    // not a position: reported as a failed fix below
                }
            }
        }
        return new BDLocation();
    }
}
