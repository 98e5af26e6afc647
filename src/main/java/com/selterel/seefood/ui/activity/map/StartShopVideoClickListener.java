/*
 * Starts the upper shop video on click through the activity's startShopVideo. It keeps no state
 * beyond the activity reference.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class StartShopVideoClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    StartShopVideoClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startShopVideo();
    }
}
