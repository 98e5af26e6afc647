/*
 * Connects the open-packet screen to PacketDetailPresenter2: openRedPacket starts the detail
 * request, and the answer comes back through onPacketDetailSuccess or onPacketDetailError on this
 * presenter, which the constructor registered with the model. The answer's head is merged with the
 * chat's packet by withChatFields before the view to show is chosen. detach drops both the screen
 * and the model, so an answer arriving later reaches no screen.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.OpenPacketContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.presenter.PacketDetailPresenter2;
import com.easemob.redpacketsdk.presenter.PacketDetailView;

import java.util.HashMap;

/**
 * Opening a red packet from a chat message: loads the packet's state and chooses what the view
 * shows. A packet the user already took goes to its detail, a one-to-one packet the user sent
 * shows its state, any other packet gets the open dialog.
 */
public class OpenPacketPresenter extends BasePresenter<OpenPacketContract.View> implements PacketDetailView,
        OpenPacketContract.Presenter<OpenPacketContract.View> {

    private PacketDetailPresenter2 mOpenPacketModel = new PacketDetailPresenter2();
    /**
     * The packet as the chat knows it: the current user on the "to" side, direction and chat type.
     */
    private RedPacketInfo mPacketInfo;

    public OpenPacketPresenter(RedPacketInfo packetInfo) {
        mPacketInfo = packetInfo;
        mOpenPacketModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        // mView is already null at this point, so any answer that still arrives is dropped by the
        // null checks in the callbacks below.
        mOpenPacketModel.release();
    }

    @Override
    public void openRedPacket(String packetId, int offset, int length) {
        mOpenPacketModel.requestPacketDetail(packetId, offset, length);
    }

    @Override
    public void onPacketDetailSuccess(HashMap<String, Object> result) {
        if (mView == null) {
            return;
        }
        // The current user comes from the chat's packet, not the merged one, whose toUserId may be
        // the receiver the server names for an exclusive packet.
        String currentUserId = mPacketInfo.toUserId;
        // The head object in result is changed in place and is the same object as packetInfo.
        RedPacketInfo packetInfo = withChatFields((RedPacketInfo) result.get("head"), mPacketInfo);
        // A non-empty myAmount means the user already took a share, and it is tested before the
        // direction; e.g. myAmount "1.20" shows the detail even for a packet the user sent.
        if (!TextUtils.isEmpty(packetInfo.myAmount)) {
            mView.showPacketDetail(packetInfo);
        } else if (packetInfo.chatType == 1 && "SEND".equals(packetInfo.moneyMsgDirect)) {
            mView.showRandomDetail(packetInfo);
        } else {
            mView.openPacketDialog(packetInfo, currentUserId);
        }
    }

    @Override
    public void onPacketDetailError(String code, String msg) {
        if (mView != null) {
            mView.onOpenPacketError(code, msg);
        }
    }

    /**
     * The server's packet with what only the chat knows: chat type, direction and the user on the
     * "to" side where the server names none (an exclusive packet names its receiver).
     */
    static RedPacketInfo withChatFields(RedPacketInfo server, RedPacketInfo chat) {
        // chatType and direction always come from the chat; the other fields only fill gaps where
        // the server sent null or an empty string. The server object is modified and returned, not
        // copied.
        server.chatType = chat.chatType;
        server.moneyMsgDirect = chat.moneyMsgDirect;
        if (TextUtils.isEmpty(server.redPacketId)) {
            server.redPacketId = chat.redPacketId;
        }
        if (TextUtils.isEmpty(server.toUserId)) {
            server.toUserId = chat.toUserId;
        }
        if (TextUtils.isEmpty(server.toNickName)) {
            server.toNickName = chat.toNickName;
        }
        if (TextUtils.isEmpty(server.toAvatarUrl)) {
            server.toAvatarUrl = chat.toAvatarUrl;
        }
        if (TextUtils.isEmpty(server.specialNickname)) {
            server.specialNickname = chat.specialNickname;
        }
        if (TextUtils.isEmpty(server.specialAvatarUrl)) {
            server.specialAvatarUrl = chat.specialAvatarUrl;
        }
        return server;
    }
}
