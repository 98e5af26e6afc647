/*
 * Turns a reply map into the two values RedPacketPresenter2's view expects for the SMS step, or
 * forwards the error, unless the view has detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.HashMap;

public class SendSmsCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public SendSmsCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        notifySuccess((HashMap<String, String>) object);
    }

    public void notifySuccess(HashMap<String, String> map) {
        if (presenter.isViewDetached()) {
            return;
        }

        // A missing key makes HashMap.get return null, and that null is passed to the view
        // unchanged.
        String billRef = map.get("billRef");
        String phoneNo = map.get("phoneNo");
        presenter.view.onSendSmsSuccess(billRef, phoneNo);
    }

    @Override
    public void onError(String code, String msg) {
        if (presenter.isViewDetached()) {
            return;
        }
        presenter.view.onSendSmsError(code, msg);
    }
}
