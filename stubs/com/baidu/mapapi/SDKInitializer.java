// Stand-in for the Baidu map SDK (com.baidu.mapapi): keeps the application context and coordinate type
// that the map parts (BitmapDescriptorFactory) use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    /**
     * This only keeps the context; the SDK also loads its native libraries and checks the app's
     * key at this point.
     */
    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setCoordType(CoordType coordType) {
        SDKInitializer.coordType = coordType;
    }

    /**
     * The context given to initialize; the map parts need it, so initialize must have run.
     */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return context;
    }
}
