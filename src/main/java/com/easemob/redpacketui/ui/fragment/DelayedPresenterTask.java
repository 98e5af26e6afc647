package com.easemob.redpacketui.ui.fragment;

/**
 * Runnable that calls showKeyboard() on the owning PwdPayDialog's passwordView.
 */
class DelayedPresenterTask implements Runnable {
    final PwdPayDialog owner;

    DelayedPresenterTask(PwdPayDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.passwordView.showKeyboard();
    }
}
