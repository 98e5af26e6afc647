/*
 * Empties the stored search history when its delete icon is tapped and hides the history header
 * and list.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class DeleteHistoryClickListener implements View.OnClickListener {
    final SearchActivity activity;

    DeleteHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both fields are set by getSerchHistory, and searchAdapter is only set after a non-empty
        // history was loaded, so a tap before any history was shown does nothing.
        if (activity.allHistory != null && activity.searchAdapter != null) {
            activity.searchHistoryDao.deleteAll();
            // The views are hidden rather than rebound; the next getSerchHistory call, such as the
            // one in onResume, reloads from the database.
            activity.rlHistory.setVisibility(View.GONE);
            activity.rvSearch.setVisibility(View.GONE);
        }
    }
}
