/*
 * Runs on the UI thread for the CONNECTED call state and sets the status text to a
 * requesting-connection message.
 */
package com.selterel.seefood.ui.activity.friend;

class VideoCallActivity$5$2 implements Runnable {
    final VideoCallActivity$5 stateListener;

    VideoCallActivity$5$2(VideoCallActivity$5 stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void run() {
        this.stateListener.activity.callStateTextView.setText("请求连接中...");
    }
}
