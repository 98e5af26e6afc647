/*
 * Observes the advertisement list and picks the next startup dialog. Every result is stored in
 * advertiseInfosResult for later click handlers. With a zero code and ads present, the first ad's
 * dialog is shown, unless versionNumResult reports the app is not the newest; in that case the
 * version dialog comes first with type "showActivityDialog". With no ads, an outdated version
 * shows the version dialog with type "getFavrableOrVresionUpdate", otherwise getFavrable runs.
 */
package com.selterel.seefood.ui.mianfragment;

import android.util.Log;

import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.modle.present.output.AdvertiseInfosResult;
import com.selterel.seefood.utils.CommonUtils;
import com.selterel.seefood.utils.UiUtils;

import java.util.List;

import rx.Observer;

class FruitMapFragment$48 implements Observer<AdvertiseInfosResult> {
    final FruitMapFragment this$0;

    FruitMapFragment$48(FruitMapFragment this$0) {
        this.this$0 = this$0;
    }

    public void onCompleted() {
        Log.d("FruitMapFragment", "onCompleted: ");
    }

    public void onError(Throwable e) {
        Log.e("FruitMapFragment", "onError: ", e);
        // Errors only close the progress dialog; no further step of the dialog chain is requested.
        this.this$0.progressAlertDialog.dismiss();
    }

    public void onNext(AdvertiseInfosResult advertiseInfosResult) {
        this.this$0.advertiseInfosResult = advertiseInfosResult;
        if (advertiseInfosResult.getCode() == 0) {
            List<AdvertiseInfoResult> list = advertiseInfosResult.getArray();
            // Example: empty list, versionNumResult present and isIsNew() false leads to
            // showVersionDialog with "getFavrableOrVresionUpdate"; a null versionNumResult goes
            // straight to getFavrable.
            if (CommonUtils.isListEmpty(list)) {
                if (this.this$0.versionNumResult != null) {
                    if (!this.this$0.versionNumResult.isIsNew()) {
                        this.this$0.showVersionDialog(this.this$0.versionNumResult, "getFavrableOrVresionUpdate");
                    } else {
                        this.this$0.getFavrable();
                    }
                } else {
                    this.this$0.getFavrable();
                }
            } else if (this.this$0.versionNumResult == null) {
                this.this$0.showActivityDialog(list.get(0));
            } else if (!this.this$0.versionNumResult.isIsNew()) {
                this.this$0.showVersionDialog(this.this$0.versionNumResult, "showActivityDialog");
            } else {
                this.this$0.showActivityDialog(list.get(0));
            }
        } else {
            // A non-zero code still moves on to getFavrable before toasting the server message.
            this.this$0.getFavrable();
            UiUtils.showToast(advertiseInfosResult.getMessage(), this.this$0.getContext());
        }
    }
}
