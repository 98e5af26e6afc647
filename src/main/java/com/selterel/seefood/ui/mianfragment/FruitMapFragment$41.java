/*
 * Click handler on the version update dialog that closes the dialog and continues with the step
 * named by val$type. For "showActivityDialog" it shows the first loaded advertisement, and for
 * "getFavrableOrVresionUpdate" it passes couponList to getFavrableOrVresionUpdate. Any other type
 * only closes the dialog.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;

class FruitMapFragment$41 implements View.OnClickListener {
    final FruitMapFragment this$0;
    final AlertDialog val$alertDialogUpdate;
    final String val$type;

    FruitMapFragment$41(FruitMapFragment this$0, AlertDialog alertDialog, String str) {
        this.this$0 = this$0;
        this.val$alertDialogUpdate = alertDialog;
        this.val$type = str;
    }

    public void onClick(View view) {
        this.val$alertDialogUpdate.dismiss();
        // These literals are the same type strings that the advertisement observer passes to
        // showVersionDialog.
        if (this.val$type.equals("showActivityDialog")) {
            if (this.this$0.advertiseInfosResult == null) {
                if (this.val$type.equals("getFavrableOrVresionUpdate")) {
                    this.this$0.getFavrableOrVresionUpdate(this.this$0.couponList);
                    return;
                }
                return;
            } else if (this.this$0.advertiseInfosResult.getArray() != null) {
                AdvertiseInfoResult advertiseInfoResult = (AdvertiseInfoResult) this.this$0.advertiseInfosResult.getArray().get(0);
                if (advertiseInfoResult != null) {
                    this.this$0.showActivityDialog(advertiseInfoResult);
                    return;
                }
                return;
            } else {
                return;
            }
        }
        // Reached only when the type was not "showActivityDialog"; the saved couponList is reused
        // rather than fetched again.
        if (this.val$type.equals("getFavrableOrVresionUpdate")) {
            this.this$0.getFavrableOrVresionUpdate(this.this$0.couponList);
        }
    }
}
