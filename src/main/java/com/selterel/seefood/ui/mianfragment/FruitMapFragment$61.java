/*
 * Observer for the activity-share request. On code 0 it calls getRewardPopu, stores the coupon
 * description, fruit count, reward way type and share type, and shows the description in
 * tvShareCont. A non-zero code is ignored. On error it shows a network toast and dismisses the
 * progress dialog; completion does nothing.
 */
package com.selterel.seefood.ui.mianfragment;

import com.selterel.seefood.modle.present.output.ActivityShareInfo;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$61 implements Observer<ActivityShareInfo> {
    final FruitMapFragment fragment;

    FruitMapFragment$61(FruitMapFragment fragment) {
        this.fragment = fragment;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        UiUtils.showErrorNetMessageToast(e, this.fragment.getContext());
        this.fragment.progressAlertDialog.dismiss();
    }

    public void onNext(ActivityShareInfo activityShareInfo) {
        if (activityShareInfo.getCode() == 0) {
            this.fragment.getRewardPopu();
            this.fragment.couponDescription = activityShareInfo.getCouponDescription();
            this.fragment.fruitCounts = activityShareInfo.getFruitCount();
            // fruitCounts keeps the raw server value, and fruitCount holds its
            // CommonUtils.toCalculateYuan result.
            this.fragment.fruitCount = CommonUtils.toCalculateYuan(this.fragment.fruitCounts);
            this.fragment.rewardWayType = activityShareInfo.getRewardWayType();
            this.fragment.shareType = activityShareInfo.getShareType();
            this.fragment.tvShareCont.setText(this.fragment.couponDescription);
        }
    }
}
