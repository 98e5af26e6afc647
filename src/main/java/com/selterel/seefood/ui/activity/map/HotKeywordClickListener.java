/*
 * Runs a search for a tapped hot keyword, choosing the same two routes as the search button and
 * the history chips.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.modle.present.input.CreateMapVideoParam;

class HotKeywordClickListener implements View.OnClickListener {
    final HotKeywordAdapter adapter;
    final String search;

    HotKeywordClickListener(HotKeywordAdapter adapter, String search) {
        this.adapter = adapter;
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        // Store mode asks for a count whose reply returns to the caller; otherwise the goods
        // lookup may open the store screen.
        if (adapter.activity.isStore) {
            // Without a logged-in user the tap does nothing, and no message is shown.
            if (adapter.activity.user != null) {
                CreateMapVideoParam createMapVideoParam = new CreateMapVideoParam();
                createMapVideoParam.setUserId(adapter.activity.user.getUserId());
                createMapVideoParam.setKeyword(search);
                // The doubles become text by concatenation, so 113.014921 is sent as "113.014921".
                createMapVideoParam.setLocationX("" + adapter.activity.locationX);
                createMapVideoParam.setLocationY("" + adapter.activity.locationY);
                adapter.activity.toSearchOrder(createMapVideoParam);
            }
        } else {
            adapter.activity.getNetDataSearch(search, adapter.activity.locationX + "", adapter.activity.locationY + "");
        }
    }
}
