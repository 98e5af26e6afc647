/*
 * Background loop that posts a VideoCallActivity$25$1 refresh to the UI thread until the
 * activity's monitor flag turns false.
 */
package com.selterel.seefood.ui.activity.friend;

class VideoCallActivity$25 implements Runnable {
    final VideoCallActivity activity;

    VideoCallActivity$25(VideoCallActivity videoCallActivity) {
        activity = videoCallActivity;
    }

    // refreshes the call statistics every 1.5 s while monitoring is on
    public void run() {
        while (activity.monitor) {
            activity.runOnUiThread(new VideoCallActivity$25$1(this));
            try {
                // An interrupt is swallowed and the loop continues. Only a false monitor ends it,
                // and the flag is checked again after each sleep.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
        }
    }
}
