/*
 * Links the chat logout to the chat login: the user and registerStatus picked in LoginCallback are
 * carried through unchanged.
 */
package com.selterel.seefood.ui.beforelogin;

import com.hyphenate.EMCallBack;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.utils.UiUtils;

/**
 * After the chat server has logged out whoever was logged in, the new user logs in there.
 */
class LogoutCallback implements EMCallBack {
    final LoginActivity activity;
    final UserInfoBean userInfoBean;
    final int registerStatus;

    LogoutCallback(LoginActivity activity, UserInfoBean userInfoBean, int registerStatus) {
        this.activity = activity;
        this.userInfoBean = userInfoBean;
        this.registerStatus = registerStatus;
    }

    @Override
    public void onSuccess() {
        // Stored again so that FixPasswordCallback, which reads mUserInfoBean, retries with this
        // user.
        activity.mUserInfoBean = userInfoBean;
        activity.toLoginHX(userInfoBean, registerStatus);
    }

    @Override
    public void onError(int code, final String message) {
        UiUtils.showLog("EMClient logout onError:" + message);
        // On failure no login is attempted; the dialog closes and the SDK's message is shown,
        // posted to the main thread because the SDK may call back on another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pd.dismiss();
                UiUtils.showToast(message, activity);
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
