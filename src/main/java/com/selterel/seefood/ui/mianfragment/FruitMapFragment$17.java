/*
 * Click listener that starts the pick-up share flow. It sets the fragment's share type to
 * pickupfruitshare before it requests share content for getfruit.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$17 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;

    FruitMapFragment$17(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // The type is set first, so it is already in place when getShareContent runs.
        this.this$0.indexShareType = "pickupfruitshare";
        this.this$0.getShareContent("getfruit");
    }
}
