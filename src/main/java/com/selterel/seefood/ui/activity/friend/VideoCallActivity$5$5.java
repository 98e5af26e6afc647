/*
 * Runs on the UI thread when the call reports an unstable network, showing the network status
 * label with a message chosen from the accompanying error.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.View;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.selterel.seefood.R;

class VideoCallActivity$5$5 implements Runnable {
    final EMCallStateChangeListener.CallError error;
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$5(VideoCallActivity$5 stateListener, EMCallStateChangeListener.CallError callError) {
        this.stateListener = stateListener;
        this.error = callError;
    }

    @Override
    public void run() {
        this.stateListener.activity.netwrokStatusVeiw.setVisibility(View.VISIBLE);
        // ERROR_NO_DATA gets the no-call-data message; any other error, including null, falls back
        // to the unstable-network text.
        if (this.error == EMCallStateChangeListener.CallError.ERROR_NO_DATA) {
            this.stateListener.activity.netwrokStatusVeiw.setText(R.string.no_call_data);
        } else {
            this.stateListener.activity.netwrokStatusVeiw.setText(R.string.network_unstable);
        }
    }
}
