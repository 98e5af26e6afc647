/*
 * Broadcast receiver that acts on the fragment's indexShareType. For "pickupfruitshare" or
 * "shareFunShare" it closes any open dialogs and calls addRewardNumber at once. For any other
 * non-empty type it posts a task that runs 100 ms later to close the dialogs and fetch the fruit
 * reward. An empty type does nothing.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

public class FruitMapFragment$WXReturnReceiver extends BroadcastReceiver {
    final  FruitMapFragment fragment;

    
    public FruitMapFragment$WXReturnReceiver(FruitMapFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.isEmpty(this.fragment.indexShareType)) {
            if (this.fragment.indexShareType.equals("pickupfruitshare") || this.fragment.indexShareType.equals("shareFunShare")) {
                // Each dialog is null-checked on this path, while the delayed path checks only
                // dialog.
                if (this.fragment.dialog != null) {
                    this.fragment.dialog.dismiss();
                }
                if (this.fragment.dialog_regist != null) {
                    this.fragment.dialog_regist.dismiss();
                }
                this.fragment.addRewardNumber();
                return;
            }
            // new Handler() binds to the looper of the thread running onReceive, normally the main
            // thread, so the task runs there after a 100 ms delay.
            new Handler().postDelayed(new FruitMapFragment$WXReturnReceiver$1(this), 100);
        }
    }
}
