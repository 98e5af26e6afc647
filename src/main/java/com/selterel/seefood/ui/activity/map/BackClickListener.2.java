package com.selterel.seefood.ui.activity.map;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    BackClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same exit path as the close button: finishActivity, not plain finish.
        activity.finishActivity();
    }
}
