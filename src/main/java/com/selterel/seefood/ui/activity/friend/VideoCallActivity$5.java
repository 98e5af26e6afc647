/*
 * Receives call state changes from the Hyphenate call SDK and forwards each one to the activity's
 * UI thread as a small runnable, so that view changes happen on that thread. Only ACCEPTED and
 * DISCONNECTED also act on the activity directly here. Both remove the pending timeoutHangup
 * callback from the handler. ACCEPTED also calls registVideoBroadCast before posting the in-call
 * runnable.
 */
package com.selterel.seefood.ui.activity.friend;

import com.hyphenate.chat.EMCallStateChangeListener;

class VideoCallActivity$5 implements EMCallStateChangeListener {
    final VideoCallActivity activity;

    VideoCallActivity$5(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallStateChanged(EMCallStateChangeListener.CallState callState, EMCallStateChangeListener.CallError error) {
        switch (callState) {
            case CONNECTING:
                this.activity.runOnUiThread(new VideoCallActivity$5$1(this));
                return;
            case CONNECTED:
                this.activity.runOnUiThread(new VideoCallActivity$5$2(this));
                return;
            case ACCEPTED:
                // Removing timeoutHangup from the handler keeps it from running after the call has
                // been accepted.
                this.activity.handler.removeCallbacks(this.activity.timeoutHangup);
                this.activity.registVideoBroadCast();
                this.activity.runOnUiThread(new VideoCallActivity$5$3(this));
                return;
            case NETWORK_DISCONNECTED:
                this.activity.runOnUiThread(new VideoCallActivity$5$4(this));
                return;
            case NETWORK_UNSTABLE:
                this.activity.runOnUiThread(new VideoCallActivity$5$5(this, error));
                return;
            case NETWORK_NORMAL:
                this.activity.runOnUiThread(new VideoCallActivity$5$6(this));
                return;
            case VIDEO_PAUSE:
                this.activity.runOnUiThread(new VideoCallActivity$5$7(this));
                return;
            case VIDEO_RESUME:
                this.activity.runOnUiThread(new VideoCallActivity$5$8(this));
                return;
            case VOICE_PAUSE:
                this.activity.runOnUiThread(new VideoCallActivity$5$9(this));
                return;
            case VOICE_RESUME:
                this.activity.runOnUiThread(new VideoCallActivity$5$10(this));
                return;
            case DISCONNECTED:
                // The timeout is also removed on disconnect, since the call has already ended.
                this.activity.handler.removeCallbacks(this.activity.timeoutHangup);
                // The SDK error is passed as both constructor arguments: the teardown runnable
                // branches on one and logs the other.
                this.activity.runOnUiThread(new VideoCallActivity$5$11(this, error, error));
                return;
            // Any state not listed above is ignored.
            default:
                return;
        }
    }
}
