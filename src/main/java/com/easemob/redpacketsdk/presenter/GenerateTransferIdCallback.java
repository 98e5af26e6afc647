/*
 * Passes the ID from the transfer-ticket request, or its error code and message, to
 * RedPacketPresenter2's view through the transfer-specific view methods, and drops both once the
 * view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class GenerateTransferIdCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public GenerateTransferIdCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Cast to String, so a different result type throws ClassCastException.
        notifySuccess((String) object);
    }

    public void notifySuccess(final String packetId) {
        if (presenter.isViewDetached()) {
            return;
        }

        presenter.view.onGenerateTransferIdSuccess(packetId);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }
        presenter.view.onGenerateTransferIdError(code, msg);
    }
}
