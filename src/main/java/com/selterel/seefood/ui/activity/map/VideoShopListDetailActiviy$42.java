/*
 * Handles the store-info response the same way as the goods response. Code 0 sends the
 * StoreInfoResult under StoreInfoBean in a local broadcast with action StoreInfoFilter, which
 * reaches only receivers in this app's process. Any other code shows the returned message as a
 * toast.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;

import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$42 implements SubscriberOnNextListener<StoreInfoResult> {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$42(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onNext(StoreInfoResult storeInfoResult) {
        if (storeInfoResult.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(VideoShopListDetailActiviy.StoreInfoBean, storeInfoResult);
            Intent intent = new Intent();
            intent.setAction(VideoShopListDetailActiviy.StoreInfoFilter);
            intent.putExtras(bundle);
            this.this$0.localBroadcastManager.sendBroadcast(intent);
            return;
        }
        UiUtils.showToast(storeInfoResult.getMessage(), this.this$0);
    }
}
