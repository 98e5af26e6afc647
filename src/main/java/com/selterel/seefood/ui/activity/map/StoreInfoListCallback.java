/*
 * Completes the store-info navigation when StoreInfoClickListener had no store loaded. On a
 * successful response it adopts the first listed store and opens SearchActivity at that store's
 * coordinates; otherwise it shows the server's message in a toast.
 */
package com.selterel.seefood.ui.activity.map;

import android.os.Bundle;

import com.selterel.seefood.modle.present.output.StoreInfoList;
import com.selterel.seefood.modle.present.output.StoreInfoResult;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

class StoreInfoListCallback implements SubscriberOnNextListener<StoreInfoList> {
    final StoreInfoClickListener listener;

    StoreInfoListCallback(StoreInfoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(StoreInfoList storeInfoList) {
        // Only code 0 takes the navigation path; any other code shows getMessage as a toast.
        if (0 == storeInfoList.getCode()) {
            List<StoreInfoResult> storeInfoResultList = storeInfoList.getList();

            // The first entry becomes the activity's current store, so the list is expected to
            // hold at least one entry.
            listener.activity.storeInfoResult = storeInfoResultList.get(0);
            //店铺信息
            Double storeCoordx = listener.activity.storeInfoResult.getStoreCoordx();
            Double storeCoordy = listener.activity.storeInfoResult.getStoreCoordy();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isStore", false);
            // The coordinates go as the doubles SearchActivity reads.
            bundle.putDouble("locationX", storeCoordx);
            bundle.putDouble("locationY", storeCoordy);
            UiUtils.openActivity(listener.activity, SearchActivity.class, bundle);
            listener.activity.finish();
        } else {
            UiUtils.showToast(storeInfoList.getMessage(), listener.activity);
        }
    }
}
