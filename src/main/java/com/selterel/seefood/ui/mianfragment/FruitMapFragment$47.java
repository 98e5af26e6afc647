/*
 * Receives the coupon response, keeps its array in couponList and passes that same list to
 * getFavrableOrVresionUpdate; the update dialog handler later reuses couponList as well.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

class FruitMapFragment$47 implements SubscriberOnNextListener<CouponsResult> {
    final FruitMapFragment this$0;

    FruitMapFragment$47(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onNext(CouponsResult favrableResult) {
        this.this$0.couponList = favrableResult.getArray();
        this.this$0.getFavrableOrVresionUpdate(this.this$0.couponList);
    }
}
