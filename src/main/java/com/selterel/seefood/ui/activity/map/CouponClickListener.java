/*
 * On click, requests the user's coupon list through HttpUtils, and CouponListCallback shows the
 * response in the activity's coupon dialog.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class CouponClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    CouponClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SubscriberOnNextListener couponListListener = new CouponListCallback(this);
        // The request goes out only when UiUtils.reLogin returns false; when it returns true the
        // activity finishes instead.
        if (!UiUtils.reLogin(activity.user, activity)) {
            HttpUtils.toGetCouponListResult(activity.user.getUserId(), new ProgressSubscriber(couponListListener, activity));
        } else {
            activity.finish();
        }
    }
}
