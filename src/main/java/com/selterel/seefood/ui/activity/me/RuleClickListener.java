/*
 * Title-bar click handler that fetches the rulesDescription setting; with no order result,
 * ExchangeRuleListener shows it in the rule dialog.
 */
package com.selterel.seefood.ui.activity.me;

import android.view.View;

class RuleClickListener implements View.OnClickListener {
    private final ExchangeRmbActivity activity;

    RuleClickListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getExchangeRule("rulesDescription", null);
    }
}
