// Stand-in for lib_zxing's ZXingLibrary: initDisplayOpinion notes the screen's size for sizing
// the scan frame.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    /** The shorter side of the screen in pixels, 0 until initDisplayOpinion has run. */
    static int screenShortSide;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenShortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
