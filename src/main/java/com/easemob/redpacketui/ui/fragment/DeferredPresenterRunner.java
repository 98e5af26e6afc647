package com.easemob.redpacketui.ui.fragment;

/**
 * Runnable that calls showKeyboard() on the owning SmsVerifyDialog's passwordView.
 */
class DeferredPresenterRunner implements Runnable {
    final SmsVerifyDialog owner;

    DeferredPresenterRunner(SmsVerifyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.passwordView.showKeyboard();
    }
}
