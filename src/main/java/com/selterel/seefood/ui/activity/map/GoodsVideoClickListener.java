/*
 * Opens the goods video in landscape only when a goods item is loaded and the device is online
 * over Wi-Fi. On another connection it asks first through a dialog, and when offline it shows a
 * not-connected toast. With no goods item loaded, the tap does nothing.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.utils.UiUtils;

class GoodsVideoClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    GoodsVideoClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsResult != null) {
            boolean isNetConnected = UiUtils.isNetworkConnected(activity);
            boolean isWifi = UiUtils.isWifi(activity);
            if (isNetConnected) {
                if (isWifi) {
                    activity.toLandGoodsVideoActivity();
                } else {
                    activity.showWifiGoodsDialog();
                }
            } else {
                UiUtils.showToast("网络未连接！", activity);
            }
        }
    }
}
