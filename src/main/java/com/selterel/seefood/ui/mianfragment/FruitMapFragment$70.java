/*
 * Cancel listener that, when its dialog is cancelled, dismisses the captured AlertDialog and then
 * calls the fragment's getPwd.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.content.DialogInterface;

class FruitMapFragment$70 implements DialogInterface.OnCancelListener {
    final AlertDialog coupterDialog;
    final FruitMapFragment fragment;

     FruitMapFragment$70(FruitMapFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.coupterDialog = alertDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The captured dialog is closed before getPwd runs, so the follow-up work starts with it
        // already gone.
        this.coupterDialog.dismiss();
        this.fragment.getPwd();
    }
}
