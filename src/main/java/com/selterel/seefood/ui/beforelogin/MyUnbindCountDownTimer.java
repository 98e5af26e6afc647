/*
 * Drives the get-code button of the unbind dialog on the login screen, ticking every
 * countDownInterval until millisInFuture has passed.
 */
package com.selterel.seefood.ui.beforelogin;

import android.os.CountDownTimer;

/**
 * Count-down of the get-code button in the unbind dialog, like MyReCountDownTimer: seconds left
 * while running, "重新获取" and clickable again at the end.
 */
class MyUnbindCountDownTimer extends CountDownTimer {
    final LoginActivity activity;

    MyUnbindCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.bt_get_vertify.setClickable(false);
        // Integer division rounds down; for example, 59,999 ms left shows "59s".
        activity.bt_get_vertify.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.bt_get_vertify.setText("重新获取");
        activity.bt_get_vertify.setClickable(true);
    }
}
