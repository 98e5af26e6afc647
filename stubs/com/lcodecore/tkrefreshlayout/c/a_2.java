// Stand-in for TwinklingRefreshLayout's DensityUtil under its obfuscated name c.a_2:
// a(Context, int) turns dp into pixels.
package com.lcodecore.tkrefreshlayout.c;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
