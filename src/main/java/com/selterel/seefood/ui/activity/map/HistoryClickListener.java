/*
 * Re-runs a saved history search when its chip is tapped, choosing the same two routes as the
 * search button.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.modle.present.input.CreateMapVideoParam;

class HistoryClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final String search;

    HistoryClickListener(HistoryAdapter adapter, String search) {
        this.adapter = adapter;
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // In store mode a count request is sent, whose reply closes the screen with a result;
        // otherwise the goods lookup opens the store screen.
        if (adapter.activity.isStore) {
            // With no logged-in user the tap does nothing, and no toast is shown.
            if (adapter.activity.user != null) {
                CreateMapVideoParam createMapVideoParam = new CreateMapVideoParam();
                createMapVideoParam.setUserId(adapter.activity.user.getUserId());
                createMapVideoParam.setKeyword(search);
                // The coordinates are sent as text: a locationX of 28.116798 becomes "28.116798".
                createMapVideoParam.setLocationX("" + adapter.activity.locationX);
                createMapVideoParam.setLocationY("" + adapter.activity.locationY);
                adapter.activity.toSearchOrder(createMapVideoParam);
            }
        } else {
            adapter.activity.getNetDataSearch(search, adapter.activity.locationX + "", adapter.activity.locationY + "");
        }
    }
}
