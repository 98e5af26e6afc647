/*
 * Dialog button handler whose only effect is to dismiss the captured AlertDialog, leaving the
 * fragment's state unchanged.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class FruitMapFragment$39 implements View.OnClickListener {
    final FruitMapFragment this$0;
    final AlertDialog val$alertDialog;

    FruitMapFragment$39(FruitMapFragment this$0, AlertDialog alertDialog) {
        this.this$0 = this$0;
        this.val$alertDialog = alertDialog;
    }

    public void onClick(View v) {
        this.val$alertDialog.dismiss();
    }
}
