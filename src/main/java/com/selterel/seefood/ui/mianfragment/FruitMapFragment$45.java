/*
 * Closes the captured advertisement dialog and then calls getFavrable. This is the same step taken
 * when that kind of dialog is cancelled instead of clicked.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.Dialog;
import android.view.View;

class FruitMapFragment$45 implements View.OnClickListener {
    final FruitMapFragment this$0;
    final Dialog val$dialog;

    FruitMapFragment$45(FruitMapFragment this$0, Dialog dialog) {
        this.this$0 = this$0;
        this.val$dialog = dialog;
    }

    public void onClick(View view) {
        this.val$dialog.dismiss();
        this.this$0.getFavrable();
    }
}
