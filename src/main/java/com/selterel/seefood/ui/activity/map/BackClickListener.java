package com.selterel.seefood.ui.activity.map;

import android.view.View;

/**
 * Closes the search screen; no result is set here.
 */
class BackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    BackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
