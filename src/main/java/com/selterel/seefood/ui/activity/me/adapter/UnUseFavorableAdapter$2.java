/*
 * Receives the store list fetched for the saved location and opens the detail screen for the store
 * whose name matches the coupon's store, then finishes the coupon screen. The name given at
 * construction is the only matching key.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Intent;

import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.ui.activity.map.VideoShopListDetailActiviy;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.widget.EasyFlipView;

import java.util.List;

class UnUseFavorableAdapter$2 implements SubscriberOnNextListener<StoreInfoList> {
    final String storeName;
    final UnUseFavorableAdapter adapter;

    UnUseFavorableAdapter$2(UnUseFavorableAdapter adapter, String storeName) {
        this.adapter = adapter;
        this.storeName = storeName;
    }

    public void onNext(StoreInfoList storeInfoList) {
        List<StoreInfoResult> list = storeInfoList.getList();
        // An empty or missing list leaves the screen as it is.
        if (!CommonUtils.isListEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                StoreInfoResult sotrInfo = list.get(i);
                // Null entries are skipped, and the name must match exactly, case included.
                if (sotrInfo != null && sotrInfo.getStoreName().equals(this.storeName)) {
                    Intent intent = new Intent(this.adapter.activity, VideoShopListDetailActiviy.class);
                    intent.putExtra("storeInfoResult", sotrInfo);
                    // Passes the front flip state under the detail screen's StoreOrShop key.
                    intent.putExtra(VideoShopListDetailActiviy.StoreOrShop, EasyFlipView.FlipState.FRONT_SIDE);
                    this.adapter.activity.startActivity(intent);
                    // Finishing removes the coupon screen from the back stack, so going back from
                    // the detail screen does not return to it.
                    this.adapter.activity.finish();
                }
            }
        }
    }
}
