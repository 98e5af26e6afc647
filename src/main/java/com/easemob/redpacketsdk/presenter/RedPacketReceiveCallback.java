/*
 * Forwards the claim reply of RedPacketPresenter.requestReceive, a string map, to
 * onReceiveSuccess, or the error code and message to onReceiveError, each only while the view is
 * attached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.Map;

class RedPacketReceiveCallback implements RPValueCallback<Map<String, String>> {

    final RedPacketPresenter presenter;

    RedPacketReceiveCallback(RedPacketPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleReceive(Map<String, String> data) {
        if (!presenter.isViewDetached()) presenter.view.onReceiveSuccess(data);
    }

    @Override
    public void onError(String errorCode, String message) {
        if (!presenter.isViewDetached()) presenter.view.onReceiveError(errorCode, message);
    }

    @Override
    public void onSuccess(Map<String, String> data) {
        handleReceive(data);
    }

}
