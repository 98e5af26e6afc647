/*
 * Routes the recharge verification reply to RedPacketPresenter2's view as a payment number or an
 * error code and message, and discards it once the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class VerifyCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public VerifyCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Cast to String, so any other type throws ClassCastException.
        notifySuccess((String) object);
    }

    public void notifySuccess(String payNo) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onVerifySuccess(payNo);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onVerifyError(code, msg);
    }
}
