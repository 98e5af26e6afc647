/*
 * Makes the status bar clear or tinted and lays the window content out from the very top of the
 * screen, behind the bar. Below Lollipop it does nothing, since setStatusBarColor and the
 * bar-background flag need that level.
 */
package com.selterel.seefood.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a screen draw under the status bar (a header image reaching the top of the screen).
 */
public class StatusBarUtil {

    /**
     * Lays the screen out under the status bar.
     *
     * @param hideStatusBarBackground true for a fully transparent status bar, false for a
     *                                translucent dark one that keeps the icons readable
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent-status flag is off and the
        // window draws the system bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x33, 0, 0, 0));
        // LAYOUT_FULLSCREEN places content under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as bars show or hide. Any content that must not sit under the bar has to be
        // padded by the screen itself.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
