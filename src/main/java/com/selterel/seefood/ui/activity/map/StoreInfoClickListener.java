/*
 * Leaves this screen for SearchActivity, centred on the current store, after stopping both videos.
 * If a store is already loaded, its coordinates go straight into the bundle. Otherwise the store
 * list is fetched for the saved location, and StoreInfoListCallback completes the same navigation.
 */
package com.selterel.seefood.ui.activity.map;

import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.net.api.HttpUtils;
import com.selterel.seefood.net.rxuitls.ProgressSubscriber;
import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;
import com.selterel.seefood.utils.PrefUtils;
import com.selterel.seefood.utils.UiUtils;

class StoreInfoClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    StoreInfoClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stopVideo();
        activity.stopVideoBottom();
        if (activity.storeInfoResult != null) {
            //店铺信息
            Double storeCoordx = activity.storeInfoResult.getStoreCoordx();
            Double storeCoordy = activity.storeInfoResult.getStoreCoordy();
            Bundle bundle = new Bundle();
            // isStore is false and the coordinates go as the doubles SearchActivity reads.
            bundle.putBoolean("isStore", false);
            bundle.putDouble("locationX", storeCoordx);
            bundle.putDouble("locationY", storeCoordy);
            UiUtils.openActivity(activity, SearchActivity.class, bundle);
            // finish runs after openActivity, so this screen closes only once the search screen
            // has been started.
            activity.finish();
        } else {
            SubscriberOnNextListener storeInfoListListener = new StoreInfoListCallback(this);
            // Latitude and longitude are read as stored strings and sent unchanged. Each defaults
            // to "0" when nothing was saved.
            String latitude = PrefUtils.getString("latitude", "0", activity);
            String longitude = PrefUtils.getString("longitude", "0", activity);
            HttpUtils.getInstance().toGetStoreInfoAllList(latitude, longitude, new ProgressSubscriber(storeInfoListListener, activity));
        }
    }
}
