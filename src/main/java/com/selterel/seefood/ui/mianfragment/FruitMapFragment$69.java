/*
 * Click handler that dismisses the AlertDialog it was built with, then calls getPwd; the dialog
 * closes before getPwd runs.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class FruitMapFragment$69 implements View.OnClickListener {
    final AlertDialog coupterDialog;
    final FruitMapFragment fragment;

    FruitMapFragment$69(FruitMapFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.coupterDialog = alertDialog;
    }

    public void onClick(View view) {
        this.coupterDialog.dismiss();
        this.fragment.getPwd();
    }
}
