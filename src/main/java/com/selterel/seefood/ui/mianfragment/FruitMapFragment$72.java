/*
 * Click handler that only dismisses the captured hint dialog and changes no fragment state, even
 * though it holds the fragment.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class FruitMapFragment$72 implements View.OnClickListener {
    final AlertDialog hintPwdLowDialog;
    final FruitMapFragment fragment;

     FruitMapFragment$72(FruitMapFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.hintPwdLowDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        this.hintPwdLowDialog.dismiss();
    }
}
