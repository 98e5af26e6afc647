/*
 * Its onSuccess moves to the UI thread of the owner's activity before touching the message list.
 * Errors and progress are ignored.
 */
package com.easemob.redpacketui.common;

import com.hyphenate.EMCallBack;

/**
 * The "packet opened" command of a group packet was sent: the chat's message list is refreshed
 * on the main thread, so the notice stored with it shows.
 */
final class PacketSendResultCallback implements EMCallBack {

    /**
     * Supplies both the activity whose UI thread is used and the message list to refresh.
     */
    final ChatPacketSendCallback owner;

    PacketSendResultCallback(ChatPacketSendCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // The list is touched only on the UI thread, since the send callback is not assumed to run
        // there.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A chat with no message list skips the refresh.
                if (owner.messageList != null) {
                    owner.messageList.refresh();
                }
            }
        });
    }

    /**
     * An error that GroupPacketSaveCallback passes on leaves the list as it is.
     */
    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
