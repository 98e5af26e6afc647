/*
 * Reads the display metrics of the given context's resources to give the screen width in pixels
 * and to convert a dp count to pixels.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Sizes for laying out dialogs and custom views.
 */
public class CustomViewUtil {

    /**
     * @return the screen width in pixels
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @return the pixels of dp density-independent pixels
     */
    public static int computeDimension(Context context, int dp) {
        // The cast drops the fraction: 10 dp at density 2.75 is 27.5 px and comes back as 27,
        // whereas DensityUtils.dp2px rounds the same value to 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
