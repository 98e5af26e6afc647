/*
 * Callback for the currency count. On code 0 it stores the count in userCurrency, which the guide
 * click handler tests with CommonUtils.isZeroString before calling showRegistGift.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$66 implements SubscriberOnNextListener<CountResult> {
    final FruitMapFragment fragment;

    FruitMapFragment$66(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(CountResult countResult) {
        if (countResult.getCode() == 0) {
            this.fragment.userCurrency = countResult.getCount();
        } else {
            // Appending "" turns a null message into the text "null".
            UiUtils.showToast(countResult.getMessage() + "", this.fragment.getContext());
        }
    }
}
