/*
 * Handles the goods response. A code of 0 wraps the GoodsResult in a bundle under VideoBean and
 * sends it as a local broadcast with action VideoFilter, so only receivers registered in this
 * app's process for that action get it. Any other code shows the server message as a toast.
 */
package com.selterel.seefood.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;

import com.selterel.seefood.modle.present.output.GoodsResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$41 implements SubscriberOnNextListener<GoodsResult> {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$41(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onNext(GoodsResult goodsResult) {
        if (goodsResult.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(VideoShopListDetailActiviy.VideoBean, goodsResult);
            Intent intent = new Intent();
            intent.setAction(VideoShopListDetailActiviy.VideoFilter);
            intent.putExtras(bundle);
            this.this$0.localBroadcastManager.sendBroadcast(intent);
            return;
        }
        UiUtils.showToast(goodsResult.getMessage(), this.this$0);
    }
}
