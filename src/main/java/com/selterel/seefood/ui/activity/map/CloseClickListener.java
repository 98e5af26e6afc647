/*
 * Closes the screen on click by handing off to the activity's finishActivity method.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    CloseClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
