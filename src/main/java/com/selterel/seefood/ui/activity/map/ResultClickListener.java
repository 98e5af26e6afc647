/*
 * Runs the final search for a tapped keyword row, choosing store mode or goods mode like the other
 * search triggers.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.modle.present.input.CreateMapVideoParam;

class ResultClickListener implements View.OnClickListener {
    final ResultAdapter adapter;
    final String keyword;

    ResultClickListener(ResultAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        // isStore comes from the launching intent and defaults to true.
        if (adapter.activity.isStore) {
            // A missing user silently skips the request, so the tap appears to do nothing.
            if (adapter.activity.user != null) {
                CreateMapVideoParam createMapVideoParam = new CreateMapVideoParam();
                createMapVideoParam.setUserId(adapter.activity.user.getUserId());
                createMapVideoParam.setKeyword(keyword);
                // Coordinates are sent as strings; a locationX of 28.116798 becomes "28.116798".
                createMapVideoParam.setLocationX("" + adapter.activity.locationX);
                createMapVideoParam.setLocationY("" + adapter.activity.locationY);
                adapter.activity.toSearchOrder(createMapVideoParam);
            }
        } else {
            // The goods lookup shows the progress dialog, and its observer dismisses it.
            adapter.activity.getNetDataSearch(keyword, adapter.activity.locationX + "", adapter.activity.locationY + "");
        }
    }
}
