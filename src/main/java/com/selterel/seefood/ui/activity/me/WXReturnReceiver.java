package com.selterel.seefood.ui.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selterel.seefood.utils.UiUtils;

/**
 * The WeChat share broadcast of two screens. For FruitTreeShareActivity it marks the share as
 * done and retries tree registration. For GameDetailInfoActivity (the screenshot share) it says
 * the share succeeded and closes that screen's share dialog.
 */
class WXReturnReceiver extends BroadcastReceiver {
    final FruitTreeShareActivity activity;
    final GameDetailInfoActivity gameDetailInfoActivity;

    WXReturnReceiver(FruitTreeShareActivity activity) {
        this.activity = activity;
        this.gameDetailInfoActivity = null;
    }

    WXReturnReceiver(GameDetailInfoActivity activity) {
        this.activity = null;
        this.gameDetailInfoActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (gameDetailInfoActivity != null) {
            // Any broadcast that matches the filter counts as success; the intent's contents are
            // never read.
            UiUtils.showToast("分享成功", gameDetailInfoActivity);
            if (gameDetailInfoActivity.dialog != null) {
                gameDetailInfoActivity.dialog.dismiss();
            }
            return;
        }
        // Must be set before registFruitTree, which does nothing while the flag is false.
        activity.isShareRegistSuccess = true;
        activity.registFruitTree();
    }
}
