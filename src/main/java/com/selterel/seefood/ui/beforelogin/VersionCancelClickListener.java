/*
 * Handler for the update dialog's cancel button; it closes only the AlertDialog it was given and
 * leaves the login screen and any download untouched.
 */
package com.selterel.seefood.ui.beforelogin;

import android.app.AlertDialog;
import android.view.View;

/**
 * "Later" in the update dialog only closes it.
 */
class VersionCancelClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final AlertDialog alertDialog;

    VersionCancelClickListener(LoginActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
