/*
 * Receives the nearest store found for the saved location and opens its detail screen with a
 * bundle, then finishes the coupon screen. A null result does nothing.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.UiUtils;
import com.selterel.seefood.widget.EasyFlipView;

class UnUseFavorableAdapter$3 implements SubscriberOnNextListener<StoreInfoResult> {
    final UnUseFavorableAdapter adapter;

    UnUseFavorableAdapter$3(UnUseFavorableAdapter adapter) {
        this.adapter = adapter;
    }

    public void onNext(StoreInfoResult storeInfoResult) {
        if (storeInfoResult != null) {
            Bundle bundle = new Bundle();
            // The store and the front flip state travel as serializable bundle entries, handed to
            // UiUtils.openActivity together with the target class.
            bundle.putSerializable("StoreInfoResult", storeInfoResult);
            bundle.putSerializable(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
            UiUtils.openActivity(this.adapter.activity, VideoShopListDetailActiviy.class, bundle);
            this.adapter.activity.finish();
        }
    }
}
