/*
 * Click handler for cancelling an order: when countResult is present it calls toDeleteOrder,
 * otherwise it shows a toast telling the user that no order has been created yet.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$31 implements View.OnClickListener {
    final FruitMapFragment this$0;

    FruitMapFragment$31(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (this.this$0.countResult != null) {
            this.this$0.toDeleteOrder();
        } else {
            UiUtils.showToast("您还没有生成订单", this.this$0.getContext());
        }
    }
}
