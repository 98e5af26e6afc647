/*
 * Switches the screen into the in-call layout once the call is accepted. It silences the ringing
 * stream, turns the speaker on, shows whether the call is direct or relayed, and starts the call
 * timer from now. It then sets callingState to NORMAL before starting the monitor.
 */
package com.selterel.seefood.ui.activity.friend;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.selterel.seefood.R;

class VideoCallActivity$5$3 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$3(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        // Any failure while stopping the ringing stream is ignored, so the in-call setup below
        // still runs.
        try {
            if (this.stateListener.activity.soundPool != null) {
                this.stateListener.activity.soundPool.stop(this.stateListener.activity.streamID);
            }
        } catch (Exception e) {
        }
        this.stateListener.activity.openSpeakerOn();
        ((TextView) this.stateListener.activity.findViewById(R.id.tv_is_p2p)).setText(EMClient.getInstance().callManager().isDirectCall() ? R.string.direct_call : R.string.relay_call);
        this.stateListener.activity.handsFreeImage.setImageResource(R.mipmap.hands_free_pressed);
        this.stateListener.activity.isHandsfreeState = true;
        this.stateListener.activity.isInCalling = true;
        this.stateListener.activity.chronometer.setVisibility(View.VISIBLE);
        // Setting the chronometer base to the current elapsed time makes the displayed duration
        // start at zero.
        this.stateListener.activity.chronometer.setBase(SystemClock.elapsedRealtime());
        this.stateListener.activity.chronometer.start();
        this.stateListener.activity.nickTextView.setVisibility(View.INVISIBLE);
        this.stateListener.activity.callStateTextView.setText(R.string.In_the_call);
        this.stateListener.activity.callingState = CallActivity.CallingState.NORMAL;
        this.stateListener.activity.startMonitor();
    }
}
