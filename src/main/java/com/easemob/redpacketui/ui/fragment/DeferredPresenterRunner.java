package com.easemob.redpacketui.ui.fragment;

/**
 * Runnable that calls a() on the owning SmsVerifyDialog's passwordView.
 */
class DeferredPresenterRunner implements Runnable {
    final SmsVerifyDialog owner;

    DeferredPresenterRunner(SmsVerifyDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.passwordView.a();
    }
}
