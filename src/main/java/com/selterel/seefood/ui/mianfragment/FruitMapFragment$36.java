/*
 * Observes the result of deleting an order. A zero code stops myCountDownTimer and, if the dialog
 * exists, dismisses it and toasts that the order was cancelled; any other code toasts the server
 * message. Errors are logged, toasted and close the progress dialog.
 */
package com.selterel.seefood.ui.mianfragment;

import android.util.Log;

import com.selterel.seefood.modle.present.output.CountResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class FruitMapFragment$36 implements Observer<CountResult> {
    final FruitMapFragment this$0;

    FruitMapFragment$36(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        Log.e("FruitMapFragment", "error", e);
        UiUtils.showErrorNetMessageToast(e, this.this$0.getContext());
        this.this$0.progressAlertDialog.dismiss();
    }

    public void onNext(CountResult countResult) {
        if (countResult.getCode() == 0) {
            // The timer is cancelled even when no dialog is open, so a zero code always stops the
            // countdown.
            this.this$0.myCountDownTimer.cancel();
            if (this.this$0.dialog != null) {
                this.this$0.dialog.dismiss();
                UiUtils.showToast("已取消订单", this.this$0.getContext());
            }
        } else {
            UiUtils.showToast(countResult.getMessage(), this.this$0.getContext());
        }
    }
}
