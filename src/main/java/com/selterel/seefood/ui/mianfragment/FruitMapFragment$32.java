/*
 * When the dialog it is attached to is cancelled, stops the fragment's myCountDownTimer so the
 * countdown does not keep running, then logs the cancellation.
 */
package com.selterel.seefood.ui.mianfragment;

import android.content.DialogInterface;
import android.util.Log;

class FruitMapFragment$32 implements DialogInterface.OnCancelListener {
    final FruitMapFragment this$0;

    FruitMapFragment$32(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCancel(DialogInterface dialog) {
        this.this$0.myCountDownTimer.cancel();
        Log.i("FruitMapFragment", "onCancel");
    }
}
