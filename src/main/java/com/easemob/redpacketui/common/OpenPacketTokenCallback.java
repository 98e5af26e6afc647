/*
 * Continues opening a packet once a token request finishes. On token success it gets a presenter
 * from the opener and, if the network is available, asks it to open the packet by its id.
 * Otherwise it hides loading and shows a network-unavailable toast. Token errors go to the
 * caller's callback unchanged.
 */
package com.easemob.redpacketui.common;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.easemob.redpacketsdk.RPTokenCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.presenter.impl.OpenPacketPresenter;
import com.easemob.redpacketui.StringRes;

class OpenPacketTokenCallback implements RPTokenCallback {
    final PacketOpener opener;
    final RedPacketInfo packet;
    final FragmentActivity activity;
    final OpenPacketCallback callback;

    OpenPacketTokenCallback(PacketOpener opener, RedPacketInfo packet, FragmentActivity activity, OpenPacketCallback callback) {
        this.opener = opener;
        this.packet = packet;
        this.activity = activity;
        this.callback = callback;
    }

    public void onTokenSuccess() {
        OpenPacketPresenter presenter = this.opener.createPresenter(this.packet, this.activity, this.callback);
        if(com.easemob.redpacketui.netstatus.NetworkStatus.isNetworkAvailable(this.activity)) {
            presenter.openRedPacket(this.packet.redPacketId, 0, 12);
        } else {
            // No open request is sent on this path, so loading is hidden here directly.
            this.callback.dismissLoading();
            Toast.makeText(this.activity, this.activity.getResources().getString(StringRes.networkUnavailable), 0).show();
        }
    }

    public void onSettingSuccess() {
    }

    public void onError(String code, String errorMsg) {
        this.callback.onError(code, errorMsg);
    }
}
