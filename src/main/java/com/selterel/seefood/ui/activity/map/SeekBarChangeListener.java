/*
 * Handles the upper player's seek bar. mStartSeek is set here for the length of a drag, and when
 * the drag ends the upper player seeks to the chosen second.
 */
package com.selterel.seefood.ui.activity.map;

import android.widget.SeekBar;

class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final VideoShopListDetailActiviy activity;

    SeekBarChangeListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress counts seconds, so 75 appears as 01:15.
        activity.mTextStart.setText(String.format("%02d:%02d", progress / 60, progress % 60));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.mStartSeek = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek waits for release so that a drag does not send one seek for every progress
        // step.
        if (activity.mYdlPlayer != null) activity.mYdlPlayer.seek(seekBar.getProgress());
        activity.mTrackingTouchTS = System.currentTimeMillis();
        activity.mStartSeek = false;
    }
}
