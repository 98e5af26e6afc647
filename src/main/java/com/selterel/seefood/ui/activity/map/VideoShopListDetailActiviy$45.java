/*
 * Receives the activity share info. On code 0 it opens the reward popup, then copies the coupon
 * text, fruit count, reward way and share type into the activity. It derives fruitCount from
 * fruitCounts through CommonUtils.toCalculateYuan and shows the coupon text in tvShareCont. Other
 * codes, completion and errors change nothing.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.ActivityShareInfo;
import com.selterel.seefood.utils.CommonUtils;

import rx.Observer;

class VideoShopListDetailActiviy$45 implements Observer<ActivityShareInfo> {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$45(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
    }

    public void onNext(ActivityShareInfo activityShareInfo) {
        if (activityShareInfo.getCode() == 0) {
            this.this$0.getRewardPopu();
            this.this$0.couponDescription = activityShareInfo.getCouponDescription();
            this.this$0.fruitCounts = activityShareInfo.getFruitCount();
            this.this$0.fruitCount = CommonUtils.toCalculateYuan(this.this$0.fruitCounts);
            this.this$0.rewardWayType = activityShareInfo.getRewardWayType();
            this.this$0.shareType = activityShareInfo.getShareType();
            this.this$0.tvShareCont.setText(this.this$0.couponDescription);
        }
    }
}
