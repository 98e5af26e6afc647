/*
 * Click listener that forwards every tap to the owning fragment's reLocation method, with no other
 * work.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$1 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    FruitMapFragment$1(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        this.this$0.reLocation();
    }
}
