/*
 * Handles the reply to the virtual-currency request sent by MeFragment.toGetUserCurrency and
 * writes the converted amount into the fragment's cash label.
 */
package com.selterel.seefood.ui.mianfragment;

import android.text.TextUtils;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class CurrencyObserver implements Observer<CountResult> {
    final MeFragment fragment;

    CurrencyObserver(MeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Failures are only logged, so the cash label keeps whatever it showed before.
        UiUtils.showLog(e.toString());
    }

    @Override
    public void onNext(CountResult countResult) {
        UiUtils.showLog(countResult.toString());
        // The label changes only when the code is 0 and the count is non-empty, and the count text
        // is passed through CommonUtils.toCalculateYuan before it is shown.
        if (countResult.getCode() == 0) {
            String count = countResult.getCount();
            if (!TextUtils.isEmpty(count)) {
                String s = CommonUtils.toCalculateYuan(count);
                fragment.tvCash.setText(s);
            }
        }
    }
}
