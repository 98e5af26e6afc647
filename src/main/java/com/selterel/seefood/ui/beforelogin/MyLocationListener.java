/*
 * Writes the fix into the login screen's latitude and longitude, which otherwise keep their
 * initial values.
 */
package com.selterel.seefood.ui.beforelogin;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Keeps the first position fix for the login request and then stops locating.
 */
class MyLocationListener implements BDLocationListener {
    final LoginActivity activity;

    MyLocationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is skipped, and locating continues until a usable one arrives.
        if (location == null) {
            return;
        }
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        // Stopping after the first fix keeps later fixes from overwriting the stored position.
        activity.mLocationClient.stop();
    }
}
