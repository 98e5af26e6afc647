package com.selterel.seefood.ui.activity.map;

import android.view.View;

/**
 * Back of two screens: closes the search screen (no result is set here), or leaves the store
 * screen the way its close button does.
 */
class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;
    final VideoShopListDetailActiviy videoShopActivity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
        this.videoShopActivity = null;
    }

    BackClickListener(VideoShopListDetailActiviy activity) {
        this.activity = null;
        this.videoShopActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (videoShopActivity != null) {
            // Same exit path as the close button: finishActivity, not plain finish.
            videoShopActivity.finishActivity();
        } else {
            activity.finish();
        }
    }
}
