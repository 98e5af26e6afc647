/*
 * Response listener for the banner advertisement list. On code 0 it stores the array as
 * banner_list and starts the dialog animation once more than 86,400,000 ms (24 hours) have passed
 * since the saved AnimationTime. That time defaults to 0, so a first run always qualifies; any
 * other code shows the server message.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$9 implements SubscriberOnNextListener<AdvertiseInfosResult> {
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$9(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onNext(AdvertiseInfosResult advertiseInfosResult) {
        if (advertiseInfosResult.getCode() == 0) {
            this.this$0.banner_list = advertiseInfosResult.getArray();
            // Show the animation at most once a day
            if (System.currentTimeMillis() - PrefUtils.getLong("AnimationTime", 0L, this.this$0) > 86400000L) {
                // E.g. a stored time 23 hours ago gives 82,800,000 ms, below the limit, so no
                // animation starts; this listener itself never updates AnimationTime.
                this.this$0.startDialogAnimation();
                return;
            }
            return;
        }
        UiUtils.showToast(advertiseInfosResult.getMessage(), this.this$0);
    }
}
