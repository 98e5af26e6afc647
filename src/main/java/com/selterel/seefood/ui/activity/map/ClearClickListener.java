/*
 * Resets the search screen to its start state, clearing the typed text, showing the history and
 * hot keyword panel again and hiding the result list and the clear icon.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

/**
 * Attached to ivClean, which SearchHotKeyWordsObserver makes visible once results appear.
 */
class ClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.etSearch.setText("");
        activity.llSearchHistoryHot.setVisibility(View.VISIBLE);
        activity.rvSearchResult.setVisibility(View.GONE);
        activity.ivClean.setVisibility(View.GONE);
    }
}
