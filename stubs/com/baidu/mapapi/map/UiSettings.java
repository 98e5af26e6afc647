// Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the map's on-screen controls.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean compassEnabled = true;

    UiSettings() {
    }

    /**
     * Only stored; unlike the SDK, MapView draws no compass.
     */
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
