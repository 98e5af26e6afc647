/*
 * Cancel listener: when the dialog is cancelled, it calls the fragment's setSelect with index 3.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.DialogInterface;

class FruitMapFragment$15 implements DialogInterface.OnCancelListener {
    final /* synthetic */ FruitMapFragment this$0;
    FruitMapFragment$15(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCancel(DialogInterface dialog) {
        this.this$0.setSelect(3);
    }
}
