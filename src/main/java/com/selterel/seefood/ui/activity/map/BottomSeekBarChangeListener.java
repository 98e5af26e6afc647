/*
 * Handles the lower player's seek bar. The elapsed-time label follows the thumb as it moves, and
 * the lower player seeks only once the drag ends, with the release time stored in
 * mTrackingTouchTS.
 */
package com.selterel.seefood.ui.activity.map;

import android.widget.SeekBar;

class BottomSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final VideoShopListDetailActiviy activity;

    BottomSeekBarChangeListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as whole seconds, so 125 shows as 02:05.
        activity.mTextStartBottom.setText(String.format("%02d:%02d", progress / 60, progress % 60));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.mYdlPlayerBottom != null) activity.mYdlPlayerBottom.seek(seekBar.getProgress());
        activity.mTrackingTouchTS = System.currentTimeMillis();
        activity.mStartSeekBottom = false;
    }
}
