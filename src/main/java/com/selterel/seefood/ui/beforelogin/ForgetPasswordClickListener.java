/*
 * Holds the login screen only to start the reset screen from it; the listener keeps no state of
 * its own.
 */
package com.selterel.seefood.ui.beforelogin;

import android.os.Bundle;
import android.view.View;

import com.selterel.seefood.ui.activity.me.ResetPassWordActivity;
import com.selterel.seefood.utils.UiUtils;

/**
 * "Forgot password" opens the login-password reset with the forgotten-password flag.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // "setloginpwd" picks the login password as the one to reset, and login_forget marks the
        // forgotten-password case for the reset screen.
        bundle.putString("setpwdtype", "setloginpwd");
        bundle.putBoolean("login_forget", true);
        UiUtils.openActivity(activity, ResetPassWordActivity.class, bundle);
    }
}
