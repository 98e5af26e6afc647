/*
 * Click listener that closes the pick-up dialog first, then asks the fragment for the share-rule
 * URL under the key fruitProfusion.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$16 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    FruitMapFragment$16(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.pickUpFruitDialog.dismiss();
        this.this$0.getShareRuleUrl("fruitProfusion");
    }
}
