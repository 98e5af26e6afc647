/*
 * Click handler on the advertisement dialog that closes it and passes the captured
 * AdvertiseInfoResult to CommonCodeUtils.AdvertiseGotoActivity, along with the fragment's activity
 * and the literal "fruitmap" as the caller tag.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.Dialog;
import android.view.View;

import com.selterel.seefood.modle.present.output.AdvertiseInfoResult;
import com.selterel.seefood.utils.CommonCodeUtils;

class FruitMapFragment$44 implements View.OnClickListener {
    final FruitMapFragment this$0;
    final AdvertiseInfoResult val$advertiseInfoResults;
    final Dialog val$dialog;

    FruitMapFragment$44(FruitMapFragment this$0, Dialog dialog, AdvertiseInfoResult advertiseInfoResult) {
        this.this$0 = this$0;
        this.val$dialog = dialog;
        this.val$advertiseInfoResults = advertiseInfoResult;
    }

    public void onClick(View view) {
        this.val$dialog.dismiss();
        CommonCodeUtils.AdvertiseGotoActivity(this.val$advertiseInfoResults, this.this$0.getActivity(), "fruitmap");
    }
}
