/*
 * Handles the chat SDK's answer to the login started on the login screen. The SDK may call back
 * off the main thread, so every UI step is posted with runOnUiThread. On success it loads groups
 * and conversations, sets the nick to the mobile number and the avatar to userIcon, and clears
 * BaseApplication.isAuth. On error, the static passwordFixed flag allows exactly one reset of the
 * chat password per failing login. The first code 202 calls activity.fixHuanXinPassword() and
 * keeps the progress dialog up; any other error, or a second 202, closes the dialog and shows a
 * toast.
 */
package com.selterel.seefood.ui.beforelogin;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.selterel.seefood.BaseApplication;
import com.selterel.seefood.BaseHelper;
import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UiUtils;

/**
 * Result of the chat-server login (as in FirstLoginActivity.toLoginHX). On success the chats and
 * the profile are loaded; registerStatus 1 (a login confirmed by SMS) first offers to bind the
 * device, otherwise the main screen opens. A rejected password has the server reset the chat
 * password once (FixPasswordCallback logs in again).
 */
class HuanXinLoginCallback implements EMCallBack {
    /**
     * The chat SDK's error for a wrong user name or password (EMError.USER_AUTHENTICATION_FAILED).
     */
    static final int USER_AUTHENTICATION_FAILED = 202;
    /**
     * Set while the retry after a password reset runs, so a second rejection does not reset again.
     */
    static boolean passwordFixed = false;

    final LoginActivity activity;
    final String userIcon;
    final int registerStatus;
    final UserInfoBean userInfoBean;

    HuanXinLoginCallback(LoginActivity activity, String userIcon, int registerStatus, UserInfoBean userInfoBean) {
        this.activity = activity;
        this.userIcon = userIcon;
        this.registerStatus = registerStatus;
        this.userInfoBean = userInfoBean;
    }

    @Override
    public void onSuccess() {
        // Cleared so that a later rejection of this account or another one can again trigger one
        // reset.
        passwordFixed = false;
        // Loads the joined groups and stored conversations into memory, so the chat lists are
        // filled after login.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        BaseHelper.getInstance().getUserProfileManager().setCurrentUserNick(userInfoBean.getUserMobile());
        BaseHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userIcon);
        BaseApplication.isAuth = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pd.dismiss();
                if (registerStatus == 1) {
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(LoginActivity.SHOWBINDDEVICE));
                } else {
                    activity.toMainActivity(userInfoBean);
                }
            }
        });
    }

    @Override
    public void onError(final int code, final String message) {
        UiUtils.showLog("EMClient login onError:" + code);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: the first 202 sets the flag and resets the password. If the retry fails
                // with 202 again, it finds the flag set, clears it and shows the toast, so the
                // login never loops.
                if (code == USER_AUTHENTICATION_FAILED && !passwordFixed) {
                    passwordFixed = true;
                    activity.fixHuanXinPassword();
                    return;
                }
                // Cleared here as well, so the next login attempt starts with a reset available.
                passwordFixed = false;
                activity.pd.dismiss();
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.Login_failed) + message,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
