/*
 * Dialog button handler that closes the captured AlertDialog and then opens the system Settings
 * screen through the android.settings.SETTINGS intent action.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class FruitMapFragment$38 implements View.OnClickListener {
    final FruitMapFragment this$0;
    final AlertDialog val$alertDialog;

    FruitMapFragment$38(FruitMapFragment this$0, AlertDialog alertDialog) {
        this.this$0 = this$0;
        this.val$alertDialog = alertDialog;
    }

    public void onClick(View v) {
        // Dismissed first, so the dialog is no longer showing when the user comes back from
        // Settings.
        this.val$alertDialog.dismiss();
        Intent intent = new Intent("android.settings.SETTINGS");
        this.this$0.startActivity(intent);
    }
}
