package com.selterel.seefood.ui.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On the share broadcast, marks the share as done and retries tree registration.
 */
class WXReturnReceiver extends BroadcastReceiver {
    final FruitTreeShareActivity activity;

    WXReturnReceiver(FruitTreeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must be set before registFruitTree, which does nothing while the flag is false.
        activity.isShareRegistSuccess = true;
        activity.registFruitTree();
    }
}
