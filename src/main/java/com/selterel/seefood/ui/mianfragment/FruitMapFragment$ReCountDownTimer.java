/*
 * Countdown that writes the remaining whole seconds into the fragment's tv_count_time on each tick
 * and, when it finishes, swaps the dialog window's content to the fragment's inflate_no_one view.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.CountDownTimer;

import com.selterel.seefood.R;

class FruitMapFragment$ReCountDownTimer extends CountDownTimer {
     final FruitMapFragment fragment;

    public FruitMapFragment$ReCountDownTimer(FruitMapFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Both the dialog and its window must exist; otherwise the finish does nothing.
        if (this.fragment.dialog != null && this.fragment.dialogWindow != null) {
            this.fragment.dialogWindow.setContentView(this.fragment.inflate_no_one);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 10,000 ms left shows "10s", and 1,500 ms left shows "1s".
        String text = (millisUntilFinished / 1000) + "s";
        String writeScene = String.format(this.fragment.getResources().getString(R.string.write_scene), text);
        this.fragment.tv_count_time.setText(writeScene);
    }

}
