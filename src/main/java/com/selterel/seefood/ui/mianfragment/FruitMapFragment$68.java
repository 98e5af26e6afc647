/*
 * Callback that acts only when isFlag() is false: it stores false under isFirstHintSetPwd in
 * preferences, then calls hintPwdlow. The code field is never checked.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.PrefUtils;

class FruitMapFragment$68 implements SubscriberOnNextListener<CountResult> {
    final FruitMapFragment fragment;

    FruitMapFragment$68(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(CountResult countResult) {
        if (!countResult.isFlag()) {
            PrefUtils.putBoolean("isFirstHintSetPwd", false, this.fragment.getActivity());
            this.fragment.hintPwdlow();
        }
    }
}
