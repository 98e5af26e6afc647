/*
 * Click handler for the exchange button: each click calls the activity's warseExchange, which
 * checks the selection and starts the order request.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

class ExchangeClickListener implements View.OnClickListener {
    private final ExchangeRmbActivity activity;

    ExchangeClickListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.warseExchange();
    }
}
