package com.selterel.seefood.ui.activity.friend;

import com.selterel.seefood.R;

class VideoCallActivity$5$4 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$4(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        // Shown on NETWORK_DISCONNECTED. NETWORK_NORMAL hides the banner again.
        this.stateListener.activity.netwrokStatusVeiw.setVisibility(0);
        this.stateListener.activity.netwrokStatusVeiw.setText(R.string.no_network_connection);
    }
}
