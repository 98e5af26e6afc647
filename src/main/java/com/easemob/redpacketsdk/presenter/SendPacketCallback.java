/*
 * Reports a send-packet reply to RedPacketPresenter2's view, the returned string on success or the
 * code and message on failure, and drops it once the view is detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class SendPacketCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public SendPacketCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Cast to String, so another type throws ClassCastException.
        notifySuccess((String)object);
    }

    public void notifySuccess(final String fingerPrintId){
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onSendPacketSuccess(fingerPrintId);
        
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onSendPacketError(code,msg);
    }
}
