/*
 * Routes row tick clicks from ExchangeAdapter to addOrRemove with the row index; plain item clicks
 * do nothing.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

class ItemClickListener implements OnItemListener {
    private final ExchangeRmbActivity activity;

    ItemClickListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position) {
    }

    @Override
    public void checkBoxClick(int position) {
        activity.addOrRemove(position);
    }


}
