/*
 * An OpenPacketCallback that only gives feedback: it shows and dismisses the given progress dialog
 * around the request and toasts the error description on failure. Success is ignored.
 */
package com.easemob.redpacketui.common;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

final class LoadingToastCallback implements OpenPacketCallback {
    final ProgressDialog dialog;
    final FragmentActivity activity;

    LoadingToastCallback(ProgressDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void onError(String subCode, String subDesc) {
        Toast.makeText(activity, subDesc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String senderId, String senderName, String info) {
    }

    @Override
    public void dismissLoading() {
        dialog.dismiss();
    }
}
