/*
 * Receives broadcasts for the video call screen. A "start_video_broadcast" copies an order id and
 * type into the activity and starts loading that order once per new id. A "start_video_stop"
 * clears the calling flag in CacheConfig.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.utils.UiUtils;

class VideoCallActivity$1 extends BroadcastReceiver {
    final VideoCallActivity activity;

    VideoCallActivity$1(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("start_video_broadcast")) {
            // The extras are written to the activity before any check, so ordId and ordType always
            // hold the latest broadcast's values, even empty ones.
            activity.ordId = intent.getStringExtra("ordId");
            activity.ordType = intent.getStringExtra("ordType");
            UiUtils.showLog("ordId：" + activity.ordId);
            UiUtils.showLog("ordType：" + activity.ordType);
            // isFirst keeps the last handled order id, so a repeated broadcast is ignored
            if (!(TextUtils.isEmpty(activity.ordId)
                    || TextUtils.isEmpty(activity.ordType)
                    || activity.ordId.equals(activity.isFirst))) {
                activity.isFirst = activity.ordId;
                // Only "customOrder" and "nomalOrder" start a load. Any other type still records
                // the id in isFirst, so the same id arriving again with another type is then
                // ignored.
                if (activity.ordType.equals("customOrder")) {
                    activity.toGetCustomVideoOrder(activity.ordId);
                } else if (activity.ordType.equals("nomalOrder")) {
                    activity.togetVideoOrder(activity.ordId);
                }
            }
        }
        // Each action string can match at most one of the two checks.
        if (action.equals("start_video_stop")) {
            CacheConfig.getInstance().setCalling(false);
        }
    }
}
