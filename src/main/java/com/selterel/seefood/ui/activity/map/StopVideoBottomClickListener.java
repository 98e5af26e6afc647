/*
 * Stops the lower video on click by delegating to the activity's stopVideoBottom. It keeps no
 * state beyond the activity reference.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class StopVideoBottomClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    StopVideoBottomClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopVideoBottom();
    }
}
