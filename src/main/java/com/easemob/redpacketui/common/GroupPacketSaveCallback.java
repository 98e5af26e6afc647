/*
 * Decorates an EMCallBack so that a successful group-packet operation first leaves a locally saved
 * opened-packet record in the group conversation. Only then is the wrapped callback told of
 * success. The record takes its addresses from the original packet message and its time from the
 * reference message.
 */
package com.easemob.redpacketui.common;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.UUID;

/**
 * Wraps another EMCallBack. On success it stores an opened-packet notice in the group
 * conversation, then forwards onSuccess. onError is forwarded to the wrapped callback;
 * onProgress does nothing.
 */
final class GroupPacketSaveCallback implements EMCallBack {
    final EMMessage originalMessage;
    final EMMessage referenceMessage;
    final String senderName;
    final String receiverName;
    final String senderId;
    final EMCallBack callback;

    GroupPacketSaveCallback(EMMessage originalMessage, EMMessage referenceMessage,
                            String senderName, String receiverName,
                            String senderId, EMCallBack callback) {
        this.originalMessage = originalMessage;
        this.referenceMessage = referenceMessage;
        this.senderName = senderName;
        this.receiverName = receiverName;
        this.senderId = senderId;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        EMMessage message = EMMessage.createTxtSendMessage("content",
                this.originalMessage.getTo());
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setFrom(this.originalMessage.getFrom());
        message.setTo(this.originalMessage.getTo());
        // A fresh random UUID gives each saved record its own id, so repeated successes never
        // reuse one.
        message.setMsgId(UUID.randomUUID().toString());
        message.setMsgTime(this.referenceMessage.getMsgTime());
        // The read flag and SEND direction are set explicitly because the message is stored
        // locally with saveMessage rather than sent.
        message.setUnread(false);
        message.setDirection(EMMessage.Direct.SEND);
        message.setAttribute("is_open_money_msg", true);
        message.setAttribute("money_sender", this.senderName);
        message.setAttribute("money_receiver", this.receiverName);
        message.setAttribute("money_sender_id", this.senderId);
        EMClient.getInstance().chatManager().saveMessage(message);
        // The wrapped callback runs only after saveMessage returns.
        this.callback.onSuccess();
    }

    @Override
    public void onError(int code, String error) {
        this.callback.onError(code, error);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
