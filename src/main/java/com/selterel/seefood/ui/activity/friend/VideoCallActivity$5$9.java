/*
 * Runs on the UI thread when the call reports VOICE_PAUSE, showing a short toast whose text is
 * that state name.
 */
package com.selterel.seefood.ui.activity.friend;

import android.widget.Toast;

class VideoCallActivity$5$9 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$9(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        Toast.makeText(this.stateListener.activity.getApplicationContext(), "VOICE_PAUSE", 0).show();
    }
}
