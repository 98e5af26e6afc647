/*
 * Passes the packet ID from the generate-id request, or its error, to RedPacketPresenter2's view,
 * and discards replies that arrive after the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

public class GenerateIdCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public GenerateIdCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // The result is cast to String, so another type throws ClassCastException.
        notifySuccess((String)object);
    }

    public void notifySuccess(final String packetId){
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onGenerateIdSuccess(packetId);
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }
        presenter.view.onGenerateIdError(code,msg);
    }
}
