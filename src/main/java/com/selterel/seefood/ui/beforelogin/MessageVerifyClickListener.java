/*
 * Toggles the login mode kept in activity.isPassWordLogin and reshapes the shared input field to
 * match.
 */
package com.selterel.seefood.ui.beforelogin;

import android.text.InputType;
import android.view.View;

/**
 * Switches the second field between the SMS code (the start state) and the password. The field
 * is cleared on each switch, and the get-code button shows only for the SMS code.
 */
class MessageVerifyClickListener implements View.OnClickListener {
    final LoginActivity activity;

    MessageVerifyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isPassWordLogin = !activity.isPassWordLogin;
        // Cleared so that a code typed in one mode is not submitted as a password in the other,
        // and the reverse.
        activity.passwordEditText.setText("");
        if (activity.isPassWordLogin) {
            activity.passwordEditText.setHint("请输入密码");
            // Masks the text and allows letters for a password, while the code mode below
            // restricts input to a number keypad.
            activity.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.btReVerify.setVisibility(View.GONE);
            // The link always names the mode that a further click switches to.
            activity.tvMessageVerify.setText("短信验证码登录");
        } else {
            activity.passwordEditText.setHint("请输入验证码");
            activity.passwordEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.btReVerify.setVisibility(View.VISIBLE);
            activity.tvMessageVerify.setText("密码登录");
        }
    }
}
