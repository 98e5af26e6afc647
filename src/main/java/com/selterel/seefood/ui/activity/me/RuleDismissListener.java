/*
 * Confirm-button handler of the rule dialog built in showActivityRule; a click only dismisses that
 * dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.app.AlertDialog;
import android.view.View;

class RuleDismissListener implements View.OnClickListener {
    private final ExchangeRmbActivity activity;
    private final AlertDialog dialog;

    RuleDismissListener(ExchangeRmbActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
