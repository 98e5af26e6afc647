/*
 * Drives a CountdownTextRunner's TextView once per second. While time remains, the view is not
 * clickable and shows the formatted seconds. When the count ends, the view is re-enabled, the
 * default text is restored and the saved remainder is reset to 60000 ms.
 */
package com.easemob.redpacketui.common;

import android.os.CountDownTimer;

import com.easemob.redpacketui.StringRes;

class TextCountdownTimer extends CountDownTimer {
    final CountdownTextRunner owner;

    TextCountdownTimer(CountdownTextRunner owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.textView.setClickable(true);
        owner.textView.setText(owner.defaultText);
        owner.remainingMillis = 60000L;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.owner.remainingMillis = millisUntilFinished;
        // One second is subtracted, e.g. 58999 ms left gives 58 - 1 = 57; when this reaches zero
        // the view is restored a tick before onFinish.
        int seconds = (int) (millisUntilFinished / 1000L - 1L);
        if (seconds > 0) {
            this.owner.textView.setClickable(false);
            this.owner.textView.setText(String.format(this.owner.context.getString(StringRes.countdownTextFormat), seconds + ""));
        } else {
            this.owner.textView.setClickable(true);
            this.owner.textView.setText(this.owner.defaultText);
            this.owner.remainingMillis = 60000L;
        }

    }
}
