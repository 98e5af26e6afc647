/*
 * When the dialog is cancelled, for example with the back key, it still calls getFavrable, so
 * cancelling does not stop the sequence.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.DialogInterface;

class FruitMapFragment$46 implements DialogInterface.OnCancelListener {
    final FruitMapFragment this$0;

    FruitMapFragment$46(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCancel(DialogInterface dialog) {
        this.this$0.getFavrable();
    }
}
