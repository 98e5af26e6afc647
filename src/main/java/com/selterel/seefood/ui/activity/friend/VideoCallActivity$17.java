/*
 * Runs the Alipay PayTask.payV2 call inside a Runnable. Its result map goes to mHandler as a
 * message with what = 1, which VideoCallActivity$19 unpacks.
 */
package com.selterel.seefood.ui.activity.friend;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class VideoCallActivity$17 implements Runnable {
    final VideoCallActivity activity;
    final String orderInfo;

    VideoCallActivity$17(VideoCallActivity videoCallActivity, String str) {
        activity = videoCallActivity;
        orderInfo = str;
    }

    public void run() {
        // The result map is logged before being handed over, and the same object becomes msg.obj.
        Map result = new PayTask(activity).payV2(orderInfo, true);
        Log.i("msp", result.toString());
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
