/*
 * Stops the upper video on click by delegating to the activity's stopVideo. It keeps no state
 * beyond the activity reference.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class StopVideoClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    StopVideoClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopVideo();
    }
}
