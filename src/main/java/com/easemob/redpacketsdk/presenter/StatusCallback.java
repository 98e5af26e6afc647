/*
 * Delivers a packet status reply, a HashMap of values from the packet detail request, to
 * RedPacketPresenter2's view, or forwards the error; nothing is delivered once the view detaches.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.HashMap;

public class StatusCallback implements RPValueCallback {

    final RedPacketPresenter2 presenter;

    public StatusCallback(RedPacketPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast, so the map's key and value types are not verified.
        notifySuccess((HashMap<String,Object>)object);
    }

    public void notifySuccess(final HashMap<String, Object> map){
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onStatusSuccess(map);
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onStatusError(code,msg);
    }
}
