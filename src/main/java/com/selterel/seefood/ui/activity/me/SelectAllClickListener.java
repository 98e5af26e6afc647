/*
 * Select-all click handler that toggles every row through selectAll. It acts only once a non-empty
 * list is loaded, since convertResultList is null before the first page.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

import com.selterel.seefood.utils.CommonUtils;

class SelectAllClickListener implements View.OnClickListener {
    private final ExchangeRmbActivity activity;

    SelectAllClickListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!CommonUtils.isListEmpty(activity.convertResultList)) {
            activity.selectAll();
        }
    }
}
