/*
 * Starts the lower shop video on click by calling the activity's startShopVideoBottom. It holds no
 * state besides the activity reference.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class StartShopVideoBottomClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    StartShopVideoBottomClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startShopVideoBottom();
    }
}
