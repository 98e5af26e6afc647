/*
 * Brightens or darkens camera frames as the call manager's camera data processor by adding an
 * offset to each of the first width*height bytes of every frame. The offset is set from the UI
 * through setYDelta. Both methods are synchronized, so a frame is processed with a single offset
 * value.
 */
package com.selterel.seefood.ui.activity.friend;

import android.hardware.Camera;
import android.util.Log;

import com.hyphenate.chat.EMCallManager$EMCameraDataProcessor;

class VideoCallActivity$BrightnessDataProcess implements EMCallManager$EMCameraDataProcessor {
    final VideoCallActivity activity;
    /**
     * Signed offset added to each luma value; it starts at 0, so frames are only clamped until it
     * is changed.
     */
    byte yDelta;

    VideoCallActivity$BrightnessDataProcess(VideoCallActivity activity) {
        this.activity = activity;
        this.yDelta = (byte) 0;
    }

    public synchronized void onProcessData(byte[] data, Camera camera, int width, int height, int rotateAngle) {
        // Shift the luma plane and clamp it to the video range 16..235
        for (int i = 0; i < width * height; i++) {
            // The & 255 reads the byte as unsigned 0..255 before the signed delta is added; for
            // example, 250 + 10 = 260 clamps to 235, and 20 - 10 = 10 clamps to 16.
            int y = (data[i] & 255) + this.yDelta;
            if (y < 16) {
                y = 16;
            }
            if (y > 235) {
                y = 235;
            }
            data[i] = (byte) y;
        }
    }

    synchronized void setYDelta(byte delta) {
        Log.d("VideoCallActivity", "brigntness uDelta:" + delta);
        this.yDelta = delta;
    }
}
