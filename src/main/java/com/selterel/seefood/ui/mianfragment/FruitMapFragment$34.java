/*
 * On click, when the fragment's dialog exists, restarts reCountDownTimer and swaps the dialog's
 * content back to the fragment's inflate view; with no dialog it does nothing.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;

class FruitMapFragment$34 implements View.OnClickListener {
    final FruitMapFragment this$0;

    FruitMapFragment$34(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (this.this$0.dialog != null) {
            this.this$0.reCountDownTimer.start();
            this.this$0.dialog.setContentView(this.this$0.inflate);
        }
    }
}
