/*
 * Countdown bound to a button: with showType "showAgain", each tick shows the remaining whole
 * seconds and keeps the button unclickable, and finishing restores the retry text and
 * clickability; other showType values leave the button alone.
 */
package com.selterel.seefood.widget;

import android.os.CountDownTimer;
import android.widget.Button;

public class MyReCountDownTimer extends CountDownTimer {
    private Button btnText;
    private String showType;
    public MyReCountDownTimer(long millisInFuture, long countDownInterval, Button btnText,String showType) {
        super(millisInFuture, countDownInterval);
        this.btnText = btnText;
        this.showType = showType;
    }

    @Override
    public void onFinish() {
        if (showType.equals("showAgain")) {
            btnText.setText("重新获取");
            btnText.setClickable(true);
        }
    }

    @Override
    public void onTick(long l) {
        if (showType.equals("showAgain")) {
            btnText.setClickable(false);
            btnText.setText(l / 1000 + "s");
        }
    }
}
