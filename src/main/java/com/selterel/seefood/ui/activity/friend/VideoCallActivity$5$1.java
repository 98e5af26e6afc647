/*
 * Runs on the UI thread for the CONNECTING call state and sets the status text to the
 * connecting-to-each-other string.
 */
package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.R;

class VideoCallActivity$5$1 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$1(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        this.stateListener.activity.callStateTextView.setText(R.string.Are_connected_to_each_other);
    }
}
