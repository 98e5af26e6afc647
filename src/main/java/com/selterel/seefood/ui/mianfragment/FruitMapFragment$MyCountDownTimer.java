/*
 * Countdown that writes the remaining whole seconds into the fragment's tv_count_time on each tick
 * and, when it finishes, swaps the dialog window's content to the fragment's inflate_relaunch
 * view.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.CountDownTimer;

import com.selterel.seefood.R;

class FruitMapFragment$MyCountDownTimer extends CountDownTimer {
    final FruitMapFragment fragment;

    public FruitMapFragment$MyCountDownTimer(FruitMapFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Both the dialog and its window must exist; otherwise the finish does nothing.
        if (this.fragment.dialog != null && this.fragment.dialogWindow != null) {
            this.fragment.dialogWindow.setContentView(this.fragment.inflate_relaunch);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 4,999 ms left shows "4s", and 999 ms left shows "0s".
        String text = (millisUntilFinished / 1000) + "s";
        String writeScene = String.format(this.fragment.getResources().getString(R.string.write_scene), text);
        this.fragment.tv_count_time.setText(writeScene);
    }

}
