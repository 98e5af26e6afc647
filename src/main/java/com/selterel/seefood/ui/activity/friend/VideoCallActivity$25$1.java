/*
 * VideoCallActivity$25 posts this to the UI thread each cycle. It writes callHelper's size,
 * latency, frame rate, loss and bitrates into monitorTextView as labelled lines. It sets tv_is_p2p
 * to one of two string resources, chosen by whether the Hyphenate call manager reports a direct
 * call.
 */
package com.selterel.seefood.ui.activity.friend;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.selterel.seefood.R;

class VideoCallActivity$25$1 implements Runnable {
    final VideoCallActivity$25 outer;

    VideoCallActivity$25$1(VideoCallActivity$25 monitorRunnable) {
        outer = monitorRunnable;
    }

    public void run() {
        outer.activity.monitorTextView.setText("WidthxHeight：" + outer.activity.callHelper.getVideoWidth() + "x" + outer.activity.callHelper.getVideoHeight() + "\nDelay：" + outer.activity.callHelper.getVideoLatency() + "\nFramerate：" + outer.activity.callHelper.getVideoFrameRate() + "\nLost：" + outer.activity.callHelper.getVideoLostRate() + "\nLocalBitrate：" + outer.activity.callHelper.getLocalBitrate() + "\nRemoteBitrate：" + outer.activity.callHelper.getRemoteBitrate());
        ((TextView) outer.activity.findViewById(R.id.tv_is_p2p)).setText(EMClient.getInstance().callManager().isDirectCall() ? 2131296471 : 2131296563);
    }
}
