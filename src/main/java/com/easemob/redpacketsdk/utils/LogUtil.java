/*
 * Checks the debug flag of the RedPacket singleton on every call, so switching debug mode takes
 * effect at once; a null message is logged as the text null.
 */
package com.easemob.redpacketsdk.utils;

import android.util.Log;

import com.easemob.redpacketsdk.RedPacket;

/**
 * Debug log of the red-packet SDK; writes only while RedPacket's debug mode is on.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        if (RedPacket.getInstance().isDebugMode()) {
            Log.d(tag, msg == null ? "null" : msg);
        }
    }
}
