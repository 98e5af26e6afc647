/*
 * Chat-side entry points for red packets and transfers, built on the Hyphenate client. Each open
 * method reads attributes from an EMMessage and profile data from EaseUserUtils into a
 * RedPacketInfo. It then adds token data from buildTokenData and hands everything to PacketOpener
 * or a detail activity. Further helpers save a local copy of a money message, send a CMD message
 * reporting that a group packet was opened, and test whether a message has the const special type.
 */
package com.easemob.redpacketui.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketui.ui.activity.RPTransferDetailActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.util.UUID;

public class RedPacketHelper {

    /**
     * The current Hyphenate user serves as both the IM and the app user id, and the client's
     * access token serves as the IM token.
     */
    private static TokenData buildTokenData() {
        TokenData tokenData = new TokenData();
        tokenData.imUserId = EMClient.getInstance().getCurrentUser();
        tokenData.appUserId = EMClient.getInstance().getCurrentUser();
        tokenData.imToken = EMClient.getInstance().getOptions().getAccessToken();
        return tokenData;
    }

    /**
     * Describes the current user. The nickname falls back to the username when the nick is empty,
     * and to the user id when no profile exists. The avatar falls back to none.
     */
    public static void openTransferDetail(Context context, EMMessage message) {
        String currentUserNick = EMClient.getInstance().getCurrentUser();
        String currentUserAvatar = "none";
        EaseUser user = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
        if (user != null) {
            currentUserAvatar = TextUtils.isEmpty(user.getAvatar()) ? "none" : user.getAvatar();
            currentUserNick = TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
        }
        // Amount and time stay empty when the message lacks these attributes.
        String transferAmount = message.getStringAttribute("money_transfer_amount", "");
        String transferTimes = message.getStringAttribute("money_transfer_time", "");
        String direction = message.direct() == EMMessage.Direct.SEND ? "SEND" : "RECEIVE";
        RedPacketInfo packet = new RedPacketInfo();
        packet.moneyMsgDirect = direction;
        packet.redPacketAmount = transferAmount;
        packet.fromNickName = currentUserNick;
        packet.fromAvatarUrl = currentUserAvatar;
        packet.transferTime = transferTimes;
        Intent intent = new Intent(context, RPTransferDetailActivity.class);
        intent.putExtra("red_packet_info", packet);
        intent.putExtra("token_data", buildTokenData());
        context.startActivity(intent);
    }

    public static void openPacketFromChat(FragmentActivity activity, int type, EMMessage message, String confirm, EaseChatMessageList messageList) {
        // The progress dialog is created unshown and passed to ChatPacketSendCallback together
        // with the chat type, the confirm text, the message and the list.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        String fromUserAvatar = "none";
        // Although these variables are named from, they describe the current user, and they end up
        // in the packet's to fields.
        String fromUserId = EMClient.getInstance().getCurrentUser();
        String redPacketId = message.getStringAttribute("ID", "");
        String direct = message.direct() == EMMessage.Direct.SEND ? "SEND" : "RECEIVE";
        EaseUser fromUser = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
        String fromUserName;
        if (fromUser != null) {
            fromUserAvatar = TextUtils.isEmpty(fromUser.getAvatar()) ? "none" : fromUser.getAvatar();
            fromUserName = TextUtils.isEmpty(fromUser.getNick()) ? fromUser.getUsername() : fromUser.getNick();
        } else {
            fromUserName = fromUserId;
        }
        String groupRecipientAvatar = "none";
        // Only the member special type looks up a named recipient: the profile nick first, then
        // the username, or the raw id when no profile exists.
        String type2 = message.getStringAttribute("money_type_special", "");
        String recipientId = message.getStringAttribute("special_money_receiver_id", "");
        String groupRecipientName = "";
        if (!TextUtils.isEmpty(type2) && type2.equals("member")) {
            EaseUser user2 = EaseUserUtils.getUserInfo(recipientId);
            if (user2 != null) {
                groupRecipientAvatar = TextUtils.isEmpty(user2.getAvatar()) ? "none" : user2.getAvatar();
                groupRecipientName = TextUtils.isEmpty(user2.getNick()) ? user2.getUsername() : user2.getNick();
            } else {
                // Unknown user: fall back to the recipient's id
                groupRecipientName = recipientId;
            }
        }
        RedPacketInfo packet = new RedPacketInfo();
        packet.redPacketId = redPacketId;
        packet.toAvatarUrl = fromUserAvatar;
        packet.toNickName = fromUserName;
        packet.moneyMsgDirect = direct;
        packet.toUserId = fromUserId;
        packet.chatType = type;
        // type2 defaults to an empty string, so equals needs no null check here.
        if (type2.equals("member")) {
            packet.specialAvatarUrl = groupRecipientAvatar;
            packet.specialNickname = groupRecipientName;
        }
        PacketOpener.getInstance().openPacket(packet, buildTokenData(), activity, new ChatPacketSendCallback(type, activity, confirm, message, messageList, dialog));
    }

    /**
     * Chat type is fixed at 1 and the recipient is the message's target. Without a profile, the
     * name and avatar stay empty rather than none.
     */
    public static void openPacketFromMessage(FragmentActivity activity, EMMessage message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        String userAvatarUrl = "";
        String userName = "";
        String redPacketId = message.getStringAttribute("ID", "");
        String messageDirect = message.direct() == EMMessage.Direct.SEND ? "SEND" : "RECEIVE";
        String userId = message.getTo();
        EaseUser user = EaseUserUtils.getUserInfo(userId);
        if (user != null) {
            userAvatarUrl = TextUtils.isEmpty(user.getAvatar()) ? "none" : user.getAvatar();
            userName = TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick();
        }
        RedPacketInfo packetInfo = new RedPacketInfo();
        packetInfo.redPacketId = redPacketId;
        packetInfo.toUserId = userId;
        packetInfo.toNickName = userName;
        packetInfo.toAvatarUrl = userAvatarUrl;
        packetInfo.moneyMsgDirect = messageDirect;
        packetInfo.chatType = 1;
        // LoadingToastCallback receives the unshown progress dialog and the activity.
        PacketOpener.getInstance().openPacket(packetInfo, buildTokenData(), activity, new LoadingToastCallback(dialog, activity));
    }

    /**
     * Acts only when the current user sent the packet and the receiver id differs from the sender
     * id. It then saves a local, already-read incoming text copy carrying the sender and receiver
     * names and the sender id. The copy gets a fresh random id and the original timestamp.
     */
    public static void saveMoneyMessageCopy(EMMessage message) {
        String moneySender = message.getStringAttribute("money_sender", "");
        String moneyRecipient = message.getStringAttribute("money_receiver", "");
        String senderId = message.getStringAttribute("money_sender_id", "");
        String recipientId = message.getStringAttribute("money_receiver_id", "");
        String groupId = message.getStringAttribute("money_from_group_id", "");
        if (EMClient.getInstance().getCurrentUser().equals(senderId)) {
            if (!recipientId.equals(senderId)) {
                // groupId is only the initial target here; setTo below chooses the group id, or
                // the original recipient when no group id is present.
                EMMessage emMessage = EMMessage.createTxtSendMessage("content", groupId);
                // GroupChat is set in both cases, including when groupId is empty.
                emMessage.setChatType(EMMessage.ChatType.GroupChat);
                emMessage.setFrom(message.getFrom());
                if (TextUtils.isEmpty(groupId)) {
                    emMessage.setTo(message.getTo());
                } else {
                    emMessage.setTo(groupId);
                }
                emMessage.setMsgId(UUID.randomUUID().toString());
                emMessage.setMsgTime(message.getMsgTime());
                emMessage.setDirection(EMMessage.Direct.RECEIVE);
                emMessage.setUnread(false);
                emMessage.setAttribute("is_open_money_msg", true);
                emMessage.setAttribute("money_sender", moneySender);
                emMessage.setAttribute("money_receiver", moneyRecipient);
                emMessage.setAttribute("money_sender_id", senderId);
                EMClient.getInstance().chatManager().saveMessage(emMessage);
            }
        }
    }

    // Sends a CMD message to the packet's sender telling that the group packet was opened
    static void sendRefreshCmd(EMMessage message, final String sender, final String senderName, final String recipient, final String recipientName, final EMCallBack callBack) {
        // The CMD is sent as a single chat to the packet's sender. It carries both names, both
        // ids, and the group id taken from the original message's target. GroupPacketSaveCallback
        // gets both messages, the names, the sender and the caller's callBack.
        final EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMessage.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("refresh_group_money_action");
        cmdMessage.addBody(cmdBody);
        cmdMessage.setTo(sender);
        cmdMessage.setAttribute("is_open_money_msg", true);
        cmdMessage.setAttribute("money_sender", senderName);
        cmdMessage.setAttribute("money_receiver", recipientName);
        cmdMessage.setAttribute("money_sender_id", sender);
        cmdMessage.setAttribute("money_receiver_id", recipient);
        cmdMessage.setAttribute("money_from_group_id", message.getTo());
        // The status callback is attached before sendMessage so it is in place for every status
        // change of the send.
        cmdMessage.setMessageStatusCallback(new GroupPacketSaveCallback(message, cmdMessage, senderName, recipientName, sender, callBack));
        EMClient.getInstance().chatManager().sendMessage(cmdMessage);
    }

    /**
     * True only for the const special type; a missing attribute reads as empty and gives false.
     */
    public static boolean isConstPacket(EMMessage message) {
        String type = message.getStringAttribute("money_type_special", "");
        return !TextUtils.isEmpty(type) && type.equals("const");
    }
}
