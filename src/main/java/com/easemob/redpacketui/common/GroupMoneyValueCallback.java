/*
 * Handles the result of the special group packet dialog. On success it refreshes packet state
 * through the opener, reports the packet's sender id, nickname and status to the caller, and
 * clears the opener's specialDialog. Errors pass straight to the caller's callback.
 */
package com.easemob.redpacketui.common;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

class GroupMoneyValueCallback implements RPValueCallback {
    final OpenPacketViewHandler owner;
    final RedPacketInfo packet;

    GroupMoneyValueCallback(OpenPacketViewHandler owner, RedPacketInfo packet) {
        this.owner = owner;
        this.packet = packet;
    }

    public void handleSuccess(String localStatus) {
        this.owner.opener.refreshPacketState(this.owner.activity);
        this.owner.callback.onSuccess(this.packet.fromUserId, this.packet.fromNickName, localStatus);
        this.owner.opener.specialDialog = null;
    }

    public void onError(String code, String errorMsg) {
        this.owner.callback.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String; any other type throws ClassCastException.
        handleSuccess((String) result);
    }
}
