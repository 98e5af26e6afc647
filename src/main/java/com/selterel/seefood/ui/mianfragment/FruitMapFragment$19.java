/*
 * Click listener that only dismisses the dialog it was built with and leaves the fragment's state
 * untouched.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class FruitMapFragment$19 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ AlertDialog val$dialog_spray_tommorrow;

    FruitMapFragment$19(FruitMapFragment this$0, AlertDialog alertDialog) {
        this.this$0 = this$0;
        this.val$dialog_spray_tommorrow = alertDialog;
    }

    public void onClick(View v) {
        // Each dialog gets its own listener instance holding that dialog, so dismiss always closes
        // the right one.
        this.val$dialog_spray_tommorrow.dismiss();
    }
}
