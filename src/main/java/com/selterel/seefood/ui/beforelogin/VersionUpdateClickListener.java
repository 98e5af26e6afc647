/*
 * Click handler for the update dialog's confirm button. It keeps the dialog and the download
 * address it was given at construction. On a click it closes the dialog first and then starts
 * VersionUpdateUtils.retrofitDownload with that address and the activity.
 */
package com.selterel.seefood.ui.beforelogin;

import android.app.AlertDialog;
import android.view.View;

import com.selterel.seefood.utils.VersionUpdateUtils;

/**
 * "Update" in the update dialog closes it and downloads the new version.
 */
class VersionUpdateClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final AlertDialog alertDialog;
    final String downloadAddress;

    VersionUpdateClickListener(LoginActivity activity, AlertDialog alertDialog, String downloadAddress) {
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.downloadAddress = downloadAddress;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
        VersionUpdateUtils.retrofitDownload(downloadAddress, activity);
    }
}
