/*
 * A broadcast receiver that reloads its fragment's unused-coupon list whenever any broadcast
 * reaches it. It skips the reload while the fragment's user id is null.
 */
package com.selterel.seefood.ui.activity.me.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChangeDateBroadcaster extends BroadcastReceiver {

    private final UnUseFavrableFragment fragment;

    ChangeDateBroadcaster(UnUseFavrableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.userId != null) {
            fragment.getUnUseFavrable(fragment.userId, "unUse");
        }
    }
}
