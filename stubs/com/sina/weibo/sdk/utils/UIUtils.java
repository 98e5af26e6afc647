// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.utils): shows a toast; the duration is in milliseconds,
// a long toast above two seconds.
package com.sina.weibo.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class UIUtils {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
