// Stand-in for TwinklingRefreshLayout's DensityUtil: dp2px(Context, int) turns dp into pixels.
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
