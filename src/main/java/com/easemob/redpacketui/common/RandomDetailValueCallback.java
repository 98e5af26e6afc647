/*
 * Handles the result of the random-packet dialog. On success it reports the packet's sender and
 * status to the caller and clears the opener's randomDialog, without refreshing packet state.
 * Errors pass straight to the caller.
 */
package com.easemob.redpacketui.common;

import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

class RandomDetailValueCallback implements RPValueCallback {
    final OpenPacketViewHandler owner;
    final RedPacketInfo packet;

    RandomDetailValueCallback(OpenPacketViewHandler owner, RedPacketInfo packet) {
        this.owner = owner;
        this.packet = packet;
    }

    public void handleSuccess(String localStatus) {
        this.owner.callback.onSuccess(this.packet.fromUserId, this.packet.fromNickName, localStatus);
        this.owner.opener.randomDialog = null;
    }

    public void onError(String code, String errorMsg) {
        this.owner.callback.onError(code, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String; other types throw ClassCastException.
        handleSuccess((String) result);
    }
}
