/*
 * Click handler for the low-password hint dialog that opens ResetPassWordActivity with a
 * "setloginpwd" choice and then closes the hint dialog.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;
import com.selterel.seefood.utils.UiUtils;

class FruitMapFragment$71 implements View.OnClickListener {
    final AlertDialog hintPwdLowDialog;
    final FruitMapFragment fragment;

     FruitMapFragment$71(FruitMapFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.hintPwdLowDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The bundle carries the "setpwdtype" choice that is handed to openActivity along with the
        // target class.
        bundle.putString("setpwdtype", "setloginpwd");
        UiUtils.openActivity(this.fragment.getActivity(), ResetPassWordActivity.class, bundle);
        // The dialog is dismissed only after the launch call, so it stays open if openActivity
        // throws.
        this.hintPwdLowDialog.dismiss();
    }
}
