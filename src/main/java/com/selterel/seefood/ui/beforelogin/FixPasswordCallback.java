/*
 * Runs after the server has reset the chat password, and repeats the chat login with the user kept
 * on the login screen and registerStatus 0.
 */
package com.selterel.seefood.ui.beforelogin;

import com.selterel.seefood.net.rxuitls.SubscriberOnNextListener;

/**
 * Once the server has reset the chat password (the answer has no body; a failure never reaches
 * onNext), the chat login is tried again.
 */
class FixPasswordCallback implements SubscriberOnNextListener<Void> {
    final LoginActivity activity;

    FixPasswordCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Void result) {
        // With registerStatus 0, a successful retry opens the main screen rather than the offer to
        // bind the device.
        activity.toLoginHX(activity.mUserInfoBean, 0);
    }
}
