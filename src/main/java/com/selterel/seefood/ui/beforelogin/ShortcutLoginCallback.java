/*
 * Callback for the SMS-code login form that reuses LoginCallback's handling and overrides only two
 * hooks: the register status it reports and the step taken when a device confirmation would be
 * needed.
 */
package com.selterel.seefood.ui.beforelogin;

/**
 * Answer to the SMS-code login, handled as the password login's (LoginCallback) except that code
 * 0 never offers to bind the device and any other code only shows the message.
 */
class ShortcutLoginCallback extends LoginCallback {

    ShortcutLoginCallback(LoginActivity activity) {
        super(activity);
    }

    @Override
    int registerStatus() {
        return 0;
    }

    @Override
    void onConfirmNeeded() {
        // The SMS code already confirms the device: nothing more to ask.
    }
}
