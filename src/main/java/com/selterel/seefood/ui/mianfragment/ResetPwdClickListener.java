/*
 * Handles the confirm button of the pay-password prompt: it opens ResetPassWordActivity with
 * setpwdtype set to setloginpwd, then dismisses the prompt.
 */
package com.selterel.seefood.ui.mianfragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;
import com.selterel.seefood.utils.UiUtils;

class ResetPwdClickListener implements View.OnClickListener {
    final MeFragment fragment;
    final AlertDialog dialog;

    ResetPwdClickListener(MeFragment fragment, AlertDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A fresh bundle is used rather than the fragment's shared one, so the reset page receives
        // only this key.
        Bundle bundle = new Bundle();
        bundle.putString("setpwdtype", "setloginpwd");
        UiUtils.openActivity(fragment.getContext(), ResetPassWordActivity.class, bundle);
        dialog.dismiss();
    }
}
