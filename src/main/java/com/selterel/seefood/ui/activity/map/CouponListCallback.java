/*
 * Receives the coupon response for the request that CouponClickListener starts and passes its
 * coupon list, unchanged, to the activity's showCouponDialog.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.CouponInfoResult;
import com.selterel.seefood.modle.present.output.CouponsResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

import java.util.List;

class CouponListCallback implements SubscriberOnNextListener<CouponsResult> {
    final CouponClickListener listener;

    CouponListCallback(CouponClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(CouponsResult couponsResult) {
        List<CouponInfoResult> couponList = couponsResult.getCouponList();
        // The activity is reached through the owning click listener's activity field.
        listener.activity.showCouponDialog(couponList);
    }
}
