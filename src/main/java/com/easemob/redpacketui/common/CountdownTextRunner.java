/*
 * Holds the state for a TextView countdown. Running it starts a TextCountdownTimer that ticks each
 * second from remainingMillis. The timer writes the remainder back on each tick and resets it to
 * 60000 at the end, so a later run resumes from the saved value.
 */
package com.easemob.redpacketui.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownTextRunner implements Runnable {
    Context context;
    TextView textView;
    String defaultText;
    private CountDownTimer timer;
    long remainingMillis = 60000L;

    public CountdownTextRunner(Context context, TextView textView, String defaultText) {
        this.context = context;
        this.textView = textView;
        this.defaultText = defaultText;
    }

    public void cancelCountdown() {
        if (this.timer != null) {
            this.timer.cancel();
        }

    }

    public void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    public long getRemainingMillis() {
        return this.remainingMillis;
    }

    @Override
    public void run() {
        this.timer = new TextCountdownTimer(this, this.remainingMillis + 1L, 1000L).start();
    }
}
