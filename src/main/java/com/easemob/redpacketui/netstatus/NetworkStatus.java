/*
 * Each query looks up the active network afresh through the application context; nothing is
 * cached. A missing manager or no active network counts as no network. Availability and connection
 * are separate checks: a network can be available without yet being connected.
 */
package com.easemob.redpacketui.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's network state from ConnectivityManager.
 */
public class NetworkStatus {

    /**
     * The kind of network the device is on.
     */
    public enum NetStatusListener {
        WIFI,
        MOBILE,
        NONE
    }

    private static NetworkInfo activeNetwork(Context context) {
        // The application context is used, so a short-lived activity context is not held by the
        // system service.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no manager, null is returned, which every caller below reads as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True when there is an active network and it is available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Available only means a connection is possible; isNetworkConnected is the stricter check.
        return info != null && info.isAvailable();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * WIFI for a Wi-Fi network, MOBILE for any other connected network, NONE without one.
     */
    public static NetStatusListener getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is not connected counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetStatusListener.NONE;
        }
        // Any connected type other than TYPE_WIFI, for example Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetStatusListener.WIFI : NetStatusListener.MOBILE;
    }
}
