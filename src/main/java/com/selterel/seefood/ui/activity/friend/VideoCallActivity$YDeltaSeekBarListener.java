/*
 * Forwards seek bar moves to the activity's brightness processor as a luma offset; the touch start
 * and stop callbacks do nothing.
 */
package com.selterel.seefood.ui.activity.friend;

import android.widget.SeekBar;

class YDeltaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VideoCallActivity activity;

    YDeltaSeekBarListener(VideoCallActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Map progress 0..100 to a luma offset of -20..20
        this.activity.dataProcessor.setYDelta((byte) (((float) ((progress - 50) * 20)) / 50.0f));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
