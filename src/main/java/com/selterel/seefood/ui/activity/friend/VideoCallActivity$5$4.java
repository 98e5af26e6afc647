/*
 * Runs on the UI thread when the network disconnects during a call, making the network status
 * label visible with the no-connection message.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;

import com.selterel.seefood.R;

class VideoCallActivity$5$4 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$4(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        this.stateListener.activity.netwrokStatusVeiw.setVisibility(View.VISIBLE);
        this.stateListener.activity.netwrokStatusVeiw.setText(R.string.no_network_connection);
    }
}
