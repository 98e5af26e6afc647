/*
 * Closes the pay-password prompt built in MeFragment.setPayPwd when its close icon is tapped,
 * without opening any other page.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MeFragment fragment;
    final AlertDialog dialog;

    CancelClickListener(MeFragment fragment, AlertDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
