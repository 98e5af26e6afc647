/*
 * Shows a short toast naming the file an image was saved to; the filename is fixed when the
 * runnable is created.
 */
package com.selterel.seefood.ui.activity.friend;

import android.widget.Toast;

class VideoCallActivity$6 implements Runnable {
    final String filename;
    final VideoCallActivity activity;

    VideoCallActivity$6(VideoCallActivity activity, String str) {
        this.activity = activity;
        this.filename = str;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "saved image to:" + this.filename, 0).show();
    }
}
