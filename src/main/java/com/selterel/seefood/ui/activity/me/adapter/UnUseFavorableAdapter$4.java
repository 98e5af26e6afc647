/*
 * Observes the result of applying one coupon to the order. A zero code returns the coupon amount
 * and entity id to the calling screen as an OK result and finishes the screen, while any other
 * code shows the server message. The progress dialog shown before the request is dismissed on
 * success, on a failure code and on a network error alike.
 */
package com.selterel.seefood.ui.activity.me.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.selterel.seefood.modle.present.output.UsingCouponResult;
import com.selterel.seefood.utils.UiUtils;

import rx.Observer;

class UnUseFavorableAdapter$4 implements Observer<UsingCouponResult> {
    final long entityId;
    final UnUseFavorableAdapter adapter;

    UnUseFavorableAdapter$4(UnUseFavorableAdapter adapter, long entityId) {
        this.adapter = adapter;
        this.entityId = entityId;
    }

    /**
     * Nothing to do here, since all handling happens in onNext and onError.
     */
    public void onCompleted() {
    }

    public void onError(Throwable e) {
        UiUtils.showErrorNetMessageToast(e, this.adapter.activity);
        this.adapter.progressAlertDialog.dismiss();
    }

    public void onNext(UsingCouponResult usingCouponResult) {
        if (usingCouponResult.getCode() == 0) {
            double couponFee = usingCouponResult.getCouponFee();
            Intent intent = new Intent();
            // The fee goes back as a string, so 12.5 becomes "12.5".
            intent.putExtra("yuanDoble", couponFee + "");
            intent.putExtra("entityId", this.entityId);
            // -1 is Activity.RESULT_OK.
            this.adapter.activity.setResult(-1, intent);
            this.adapter.activity.finish();
        } else {
            // Appending an empty string turns a null message into the text null instead of
            // failing, and 0 is the short toast duration.
            Toast.makeText(this.adapter.activity, usingCouponResult.getMessage() + "", 0).show();
        }
        this.adapter.progressAlertDialog.dismiss();
    }
}
