/*
 * Reacts to each step of token setup for the screen that started it: nothing when the token
 * arrives, an owner line update when the settings arrive, and a toast on error. It holds the
 * activity and its title bar, and checks isFinishing before touching them, because the answer can
 * arrive after the screen has started closing.
 */
package com.easemob.redpacketui.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.easemob.redpacketsdk.RPTokenCallback;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.widget.RPTitleBar;

/**
 * Token set-up of the transfer screen and of the red-packet screen, and through TokenInitCallback
 * of the transfer detail screen.
 * The settings that come after the token may name the wallet's owner, so the title bar's owner
 * line is shown again from them; an error is shown as a toast.
 */
class TransferTokenCallback implements RPTokenCallback {

    final Activity activity;
    final RPTitleBar titleBar;

    TransferTokenCallback(Activity activity, RPTitleBar titleBar) {
        this.activity = activity;
        this.titleBar = titleBar;
    }

    @Override
    public void onTokenSuccess() {
    }

    @Override
    public void onSettingSuccess() {
        // titleBar may be null when a screen passes none; then only the error toast is used.
        if (activity.isFinishing() || titleBar == null) {
            return;
        }
        String owner = RPPreferenceManager.getInstance().getOwnerName();
        if (TextUtils.isEmpty(owner)) {
            titleBar.setSubTitleVisibility(View.GONE);
        } else {
            titleBar.setSubTitleVisibility(View.VISIBLE);
            // The stored owner name is put into the name_bank_card format string.
            titleBar.setSubTitle(String.format(activity.getString(R.string.name_bank_card), owner));
        }
    }

    @Override
    public void onError(String code, String message) {
        // An empty message shows no toast.
        if (!activity.isFinishing() && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
