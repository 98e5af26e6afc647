/*
 * Broadcast receiver that ignores the intent's contents and, on any broadcast, schedules the
 * dialog-dismiss and reward task to run 500 ms later.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class VideoShopListDetailActiviy$WXReturnReceiver extends BroadcastReceiver {
    final VideoShopListDetailActiviy this$0;

    public VideoShopListDetailActiviy$WXReturnReceiver(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onReceive(Context context, Intent intent) {
        // new Handler() binds to the looper of the thread running onReceive, so the task runs on
        // that same thread after the delay.
        new Handler().postDelayed(new VideoShopListDetailActiviy$WXReturnReceiver$1(this), 500L);
    }
}
