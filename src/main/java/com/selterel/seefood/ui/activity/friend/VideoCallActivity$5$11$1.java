/*
 * Final teardown step, posted 200 ms after a disconnect is shown: it removes the call state
 * listener, starts a 1.2-second fade-out of the root view, clears the global calling flag,
 * finishes the activity and logs the call error.
 */
package com.selterel.seefood.ui.activity.friend;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.selterel.seefood.config.CacheConfig;
import com.selterel.seefood.utils.UiUtils;

class VideoCallActivity$5$11$1 implements Runnable {
    final VideoCallActivity$5$11 disconnectTask;

    VideoCallActivity$5$11$1(VideoCallActivity$5$11 disconnectTask) {
        this.disconnectTask = disconnectTask;
    }

    @Override
    public void run() {
        this.disconnectTask.stateListener.activity.removeCallStateListener();
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1200L);
        this.disconnectTask.stateListener.activity.rootContainer.startAnimation(animation);
        CacheConfig.getInstance().setCalling(false);
        this.disconnectTask.stateListener.activity.finish();
        UiUtils.showLog("error:" + this.disconnectTask.error.toString());
    }
}
