// Stand-in for lib_zxing's ZXingLibrary under its obfuscated name g: a(Context) is
// initDisplayOpinion, which notes the screen's size for sizing the scan frame.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class g {

    /** The shorter side of the screen in pixels, 0 until a(Context) has run. */
    static int screenShortSide;

    public static void a(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenShortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
