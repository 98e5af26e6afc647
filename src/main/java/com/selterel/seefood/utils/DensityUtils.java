/*
 * Converts between dp and pixels using the display density of the given context.
 */
package com.selterel.seefood.utils;

import android.content.Context;

/**
 * Converts between dp and pixels on the device's screen density.
 */
public class DensityUtils {

    /**
     * @return the pixels of dpValue dp, rounded
     */
    public static int dp2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up for positive values: 10 dp at density 2.75 is
        // 27.5 and becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return the dp of pxValue pixels, rounded
     */
    public static int px2dp(float pxValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
