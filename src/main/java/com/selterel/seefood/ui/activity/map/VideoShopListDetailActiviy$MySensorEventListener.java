/*
 * Sensor listener that integrates the first two event values over time into tilt angles stored on
 * the activity. It clamps each angle to plus or minus maxAngle and feeds the normalized angles to
 * rlAnimate. The activity's endTimestamp holds the previous event time, and zero means no event
 * has been seen yet.
 */
package com.selterel.seefood.ui.activity.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class VideoShopListDetailActiviy$MySensorEventListener implements SensorEventListener {
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$MySensorEventListener(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        // The first event only records its timestamp, because there is no interval yet to
        // integrate over.
        if (this.this$0.endTimestamp == 0) {
            this.this$0.endTimestamp = sensorEvent.timestamp;
            return;
        }
        // Integrate the rates over the elapsed nanoseconds and clamp to maxAngle
        this.this$0.angleX = this.this$0.angleX + (sensorEvent.values[0] * ((float) (sensorEvent.timestamp - this.this$0.endTimestamp))) * 1.0E-9f;
        // Y uses values[1] the same way; e.g. a value of 0.5 over 20,000,000 ns adds 0.5 × 0.02 =
        // 0.01.
        this.this$0.angleY = this.this$0.angleY + (sensorEvent.values[1] * ((float) (sensorEvent.timestamp - this.this$0.endTimestamp))) * 1.0E-9f;
        if (this.this$0.angleX > this.this$0.maxAngle) {
            this.this$0.angleX = this.this$0.maxAngle;
        }
        if (this.this$0.angleX < (-this.this$0.maxAngle)) {
            this.this$0.angleX = -this.this$0.maxAngle;
        }
        if (this.this$0.angleY > this.this$0.maxAngle) {
            this.this$0.angleY = this.this$0.maxAngle;
        }
        if (this.this$0.angleY < (-this.this$0.maxAngle)) {
            this.this$0.angleY = -this.this$0.maxAngle;
        }
        // The arguments are passed Y first, then X, each divided by maxAngle so they lie in [-1,
        // 1]; e.g. angleY equal to half of maxAngle passes 0.5.
        this.this$0.rlAnimate.update(this.this$0.angleY / this.this$0.maxAngle, this.this$0.angleX / this.this$0.maxAngle, this.this$0.banner_width);
        // The timestamp is stored last, so the next interval is measured from this event.
        this.this$0.endTimestamp = sensorEvent.timestamp;
    }
}
