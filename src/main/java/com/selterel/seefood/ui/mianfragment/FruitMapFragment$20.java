/*
 * Click listener that closes only the dialog it was built with. Its effect matches
 * FruitMapFragment$19, but it is a separate instance with its own dialog.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class FruitMapFragment$20 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ AlertDialog val$dialog_spray_tommorrow;

    FruitMapFragment$20(FruitMapFragment this$0, AlertDialog alertDialog) {
        this.this$0 = this$0;
        this.val$dialog_spray_tommorrow = alertDialog;
    }

    public void onClick(View v) {
        this.val$dialog_spray_tommorrow.dismiss();
    }
}
