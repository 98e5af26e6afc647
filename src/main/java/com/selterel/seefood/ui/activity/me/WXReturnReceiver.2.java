package com.selterel.seefood.ui.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selterel.seefood.utils.UiUtils;

/**
 * Handles the screenshot-share broadcast registered by GameDetailInfoActivity. It keeps a
 * reference to that activity so it can close its share dialog.
 */
class WXReturnReceiver extends BroadcastReceiver {
    final GameDetailInfoActivity activity;

    WXReturnReceiver(GameDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast that matches the filter counts as success; the intent's contents are never
        // read.
        UiUtils.showToast("分享成功", activity);
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
