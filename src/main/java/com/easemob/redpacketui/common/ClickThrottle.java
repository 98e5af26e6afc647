/*
 * Reports whether a click came within 600 ms of the last accepted one. The timestamp is a single
 * static field shared by all callers.
 */
package com.easemob.redpacketui.common;

public class ClickThrottle {
    private static long lastClickTime = 0L;

    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fastClick;
        if (now - lastClickTime > 0L && now - lastClickTime < 600L) {
            fastClick = true;
        } else {
            lastClickTime = now;
            fastClick = false;
        }

        return fastClick;
    }
}
