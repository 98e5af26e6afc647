/*
 * Delayed task that, when the activity's dialog exists, dismisses it and then requests the fruit
 * reward; with no dialog it only writes an empty log line and skips the reward.
 */
package com.selterel.seefood.ui.activity.map;

import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$WXReturnReceiver$1 implements Runnable {
    final VideoShopListDetailActiviy$WXReturnReceiver this$1;

    VideoShopListDetailActiviy$WXReturnReceiver$1(VideoShopListDetailActiviy$WXReturnReceiver videoshopListDetailActiviy_WXReturnReceiver) {
        this.this$1 = videoshopListDetailActiviy_WXReturnReceiver;
    }

    public void run() {
        if (this.this$1.this$0.dialog == null) {
            UiUtils.showLog("");
            return;
        }
        this.this$1.this$0.dialog.dismiss();
        this.this$1.this$0.getFruitReward();
    }
}
