/*
 * Runs on the UI thread when the network returns to normal, hiding the status label shown by the
 * disconnected and unstable runnables while keeping its layout space.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;

class VideoCallActivity$5$6 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$6(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        this.stateListener.activity.netwrokStatusVeiw.setVisibility(View.INVISIBLE);
    }
}
