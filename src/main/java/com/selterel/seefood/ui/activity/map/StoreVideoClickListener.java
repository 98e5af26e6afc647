/*
 * Opens the store video in landscape only when a store is loaded and the device is online over
 * Wi-Fi. On another connection it asks through showWifiStoreDialog, and when offline it shows a
 * not-connected toast.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.utils.UiUtils;

class StoreVideoClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    StoreVideoClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.storeInfoResult != null) {
            boolean isNetConnected = UiUtils.isNetworkConnected(activity);
            boolean isWifi = UiUtils.isWifi(activity);
            if (isNetConnected) {
                if (isWifi) {
                    activity.toLandStoreVideoActivity();
                } else {
                    activity.showWifiStoreDialog();
                }
            } else {
                UiUtils.showToast("网络未连接！", activity);
            }
        }
    }
}
