/*
 * Posted to the password view so the keyboard is shown once the view is attached and laid out.
 */
package com.easemob.redpacketui.ui.fragment;

class PasswordFocusRunnable implements Runnable {

    final WithdrawPwdDialog owner;

    PasswordFocusRunnable(WithdrawPwdDialog withdrawPwdDialog) {
        owner = withdrawPwdDialog;
    }

    @Override
    public void run() {
        owner.passwordView.showKeyboard();
    }
}
