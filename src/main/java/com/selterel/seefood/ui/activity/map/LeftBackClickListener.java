/*
 * Closes the search screen from the left back area without setting a result, and hides the soft
 * keyboard.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.utils.CommonUtils;

class LeftBackClickListener implements View.OnClickListener {
    final SearchActivity activity;

    LeftBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish() only schedules the close, so the keyboard can still be hidden from etSearch
        // right after it.
        activity.finish();
        CommonUtils.hideSoftInput(activity, activity.etSearch);
    }
}
