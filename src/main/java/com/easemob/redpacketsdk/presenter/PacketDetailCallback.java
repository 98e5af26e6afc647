/*
 * Hands a packet detail reply from PacketDetailPresenter2's request to its view, as a HashMap of
 * field values or as the error code and message, unless the view has detached.
 */
package com.easemob.redpacketsdk.presenter;

import com.easemob.redpacketsdk.RPValueCallback;

import java.util.HashMap;

public class PacketDetailCallback implements RPValueCallback {

    final PacketDetailPresenter2 presenter;

    public PacketDetailCallback(PacketDetailPresenter2 presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast, so the map's key and value types are not verified here.
        notifySuccess((HashMap<String,Object>)object);
    }

    public void notifySuccess(final HashMap<String, Object> map){
        if(presenter.isViewDetached()){
            return;
        }

        presenter.view.onPacketDetailSuccess(map);
    }

    @Override
    public void onError(String code, String msg) {
        if(presenter.isViewDetached()){
            return;
        }
        presenter.view.onPacketDetailError(code,msg);
    }
}
