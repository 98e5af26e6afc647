/*
 * Stores the stream ID returned by the activity's call-sound playback in its streamID field when
 * run.
 */
package com.selterel.seefood.ui.activity.friend;

class VideoCallActivity$3 implements Runnable {
    final VideoCallActivity activity;

    VideoCallActivity$3(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.streamID = this.activity.playMakeCallSounds();
    }
}
