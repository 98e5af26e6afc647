/*
 * Reacts to the outcome of opening a red packet from a chat screen. The progress dialog is shown
 * and dismissed around the request, and an error description is toasted. On success it resolves
 * the current user's display name and produces an opened-packet notice. For packet type 1 the
 * notice is sent at once as a text message. Any other type is handed to
 * RedPacketHelper.sendRefreshCmd together with a PacketSendResultCallback built on this object.
 */
package com.easemob.redpacketui.common;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.easemob.redpacketui.StringRes;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

final class ChatPacketSendCallback implements OpenPacketCallback {
    final ProgressDialog progressDialog;
    final EMMessage originalMessage;
    final EaseChatMessageList messageList;
    final FragmentActivity activity;
    /**
     * 1 selects the single-chat branch in onSuccess; every other value takes the group branch.
     */
    final int packetType;
    final String toUser;

    ChatPacketSendCallback(int packetType, FragmentActivity activity,
                           String toUser, EMMessage originalMessage,
                           EaseChatMessageList messageList,
                           ProgressDialog progressDialog) {
        this.packetType = packetType;
        this.activity = activity;
        this.toUser = toUser;
        this.originalMessage = originalMessage;
        this.messageList = messageList;
        this.progressDialog = progressDialog;
    }

    @Override
    public void showLoading() {
        this.progressDialog.show();
    }

    @Override
    public void onError(String subCode, String subDesc) {
        Toast.makeText(this.activity, subDesc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String senderId, String senderName, String info) {
        String loginUsername = EMClient.getInstance().getCurrentUser();
        // The display name falls back from nickname to username, and to the raw login id when no
        // cached user info exists; e.g. a user with an empty nick and username "bob" is shown as
        // "bob".
        EaseUser user = EaseUserUtils.getUserInfo(loginUsername);
        String loginNickname;
        if (user != null) {
            loginNickname = TextUtils.isEmpty(user.getNick()) ?
                    user.getUsername() : user.getNick();
        } else {
            loginNickname = loginUsername;
        }
        // 1: single chat packet, anything else is handled as a group packet
        if (packetType == 1) {
            String messageTxt =
                    String.format(this.activity.getResources().getString(StringRes.openedPacketMessageFormat),
                            loginNickname);
            EMMessage message = EMMessage.createTxtSendMessage(messageTxt, this.toUser);
            // These attributes mark the text message as an opened-packet notice and carry both
            // parties' names; senderId is not attached on this branch.
            message.setAttribute("is_open_money_msg", true);
            message.setAttribute("money_receiver", loginNickname);
            message.setAttribute("money_sender", senderName);
            EMClient.getInstance().chatManager().sendMessage(message);
        } else {
            // PacketSendResultCallback is constructed with this object, so it can read the dialog,
            // activity and message list held here.
            RedPacketHelper.sendRefreshCmd(originalMessage, senderId, senderName,
                    loginUsername, loginNickname, new PacketSendResultCallback(this));
        }
    }

    @Override
    public void dismissLoading() {
        this.progressDialog.dismiss();
    }
}
