/*
 * When the activity's animation ends, starts sensor tracking. The sensor manager is fetched once
 * and kept, and a new listener is registered for the default sensor of the requested type. The tip
 * layout is then shown, and the timestamp and both angles are reset to zero so tracking starts
 * from a clean state.
 */
package com.selterel.seefood.ui.activity.map;

import android.animation.Animator;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

class VideoShopListDetailActiviy$39 implements Animator.AnimatorListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$39(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        if (this.this$0.sensorManager == null) {
            this.this$0.sensorManager = (SensorManager) this.this$0.getSystemService("sensor");
        }
        Sensor sensor = this.this$0.sensorManager.getDefaultSensor(4);
        this.this$0.mySensorEventListener = new VideoShopListDetailActiviy$MySensorEventListener(this.this$0);
        this.this$0.sensorManager.registerListener(this.this$0.mySensorEventListener, sensor, 2);
        this.this$0.llTip.setVisibility(View.VISIBLE);
        this.this$0.endTimestamp = 0L;
        this.this$0.angleX = 0.0d;
        this.this$0.angleY = 0.0d;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
