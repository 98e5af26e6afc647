/*
 * Receives the result of the exchange order request and passes it to getExchangeRule with type
 * quotationsImage. That fetches the setting and then opens the result screen carrying this result.
 */
package com.selterel.seefood.ui.activity.me;

import com.selterel.seefood.modle.present.output.ConvertOverdueGoodsResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

class ExchangeResultListener implements SubscriberOnNextListener<ConvertOverdueGoodsResult> {
    private final ExchangeRmbActivity activity;

    ExchangeResultListener(ExchangeRmbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ConvertOverdueGoodsResult result) {
        //规则
        activity.getExchangeRule("quotationsImage", result);
    }
}
