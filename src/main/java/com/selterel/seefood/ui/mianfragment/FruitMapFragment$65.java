/*
 * Callback for a claim request: code 0 shows a fixed success toast, and any other code shows the
 * server message. Fragment state stays as it was.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.CountResultObject;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$65 implements SubscriberOnNextListener<CountResultObject> {
    final FruitMapFragment fragment;

    FruitMapFragment$65(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(CountResultObject countResultObject) {
        if (countResultObject.getCode() == 0) {
            UiUtils.showToast("领取成功", this.fragment.getContext());
        } else {
            UiUtils.showToast(countResultObject.getMessage(), this.fragment.getContext());
        }
    }
}
