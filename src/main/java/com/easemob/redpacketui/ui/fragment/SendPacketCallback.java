/*
 * Carries one send attempt's packet info and button through an RPCallback for
 * BaseSendRedPacketFragment. Success continues the send with sendWithLogin. An error dismisses the
 * loading view, shows the message and re-enables the button so the user can try again.
 */
package com.easemob.redpacketui.ui.fragment;

import android.widget.Button;

import com.easemob.redpacketsdk.RPCallback;
import com.easemob.redpacketsdk.bean.RedPacketInfo;

class SendPacketCallback implements RPCallback {
    final BaseSendRedPacketFragment owner;
    final RedPacketInfo redPacketInfo;
    final Button button;

    SendPacketCallback(BaseSendRedPacketFragment owner, RedPacketInfo redPacketInfo, Button button) {
        this.owner = owner;
        this.redPacketInfo = redPacketInfo;
        this.button = button;
    }

    @Override
    public void onSuccess() {
        owner.sendWithLogin(redPacketInfo, button);
    }

    @Override
    public void onError(String code, String message) {
        owner.dismissLoading();
        owner.showToast(message);
        owner.enableButton(button);
    }
}
