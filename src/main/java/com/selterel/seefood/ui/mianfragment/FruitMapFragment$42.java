/*
 * Click handler on the update dialog that closes it and starts downloading from
 * val$downloadAddress through VersionUpdateUtils.retrofitDownload, using the fragment's current
 * activity as the context.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

import com.selterel.seefood.utils.VersionUpdateUtils;

class FruitMapFragment$42 implements View.OnClickListener {
    final FruitMapFragment this$0;
    final AlertDialog val$alertDialogUpdate;
    final String val$downloadAddress;

    FruitMapFragment$42(FruitMapFragment this$0, AlertDialog alertDialog, String str) {
        this.this$0 = this$0;
        this.val$alertDialogUpdate = alertDialog;
        this.val$downloadAddress = str;
    }

    public void onClick(View view) {
        this.val$alertDialogUpdate.dismiss();
        // getActivity() is read at click time, so it returns null if the fragment has been
        // detached by then.
        VersionUpdateUtils.retrofitDownload(this.val$downloadAddress, this.this$0.getActivity());
    }
}
