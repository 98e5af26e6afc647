/*
 * Sends a transfer reply to RedPacketPresenter2's view, the serial number string on success or the
 * code and message on failure, and skips both after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class TransferCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public TransferCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Cast to String, so any other type throws ClassCastException.
        notifySuccess((String)object);
    }

    public void notifySuccess(final String serialNo) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onTransferSuccess(serialNo);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onTransferError(code, msg);
    }
}
