/*
 * Click listener that sets the share type to shareFunShare, requests share content for shareFun,
 * then dismisses the dialog it was built with.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class FruitMapFragment$21 implements View.OnClickListener {
    final /* synthetic */ FruitMapFragment this$0;
    final /* synthetic */ AlertDialog val$dialog_spray_tommorrow;

    FruitMapFragment$21(FruitMapFragment this$0, AlertDialog alertDialog) {
        this.this$0 = this$0;
        this.val$dialog_spray_tommorrow = alertDialog;
    }

    public void onClick(View v) {
        this.this$0.indexShareType = "shareFunShare";
        this.this$0.getShareContent("shareFun");
        // Dismissal comes last, so the share request has already been started when the dialog
        // closes.
        this.val$dialog_spray_tommorrow.dismiss();
    }
}
