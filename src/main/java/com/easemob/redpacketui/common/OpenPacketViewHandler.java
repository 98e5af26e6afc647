/*
 * Receives the outcomes of opening a packet from the presenter. Each outcome first hides the
 * caller's loading indicator, then shows an unfold dialog, starts a detail activity or reports an
 * error. Dialogs are stored in the PacketOpener fields specialDialog, normalDialog and
 * randomDialog. Each dialog gets a result callback holding this handler, and that callback uses it
 * to reach the opener, activity and caller callback.
 */
package com.easemob.redpacketui.common;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.OpenPacketContract;
import com.easemob.redpacketui.ui.activity.RPDetailActivity;
import com.easemob.redpacketui.ui.fragment.UnfoldPacketDialog;
import com.easemob.redpacketui.ui.fragment.UnfoldPacketDialog2;
import com.easemob.redpacketui.ui.fragment.UnfoldSpecialPacketDialog;

class OpenPacketViewHandler implements OpenPacketContract.View {
    final PacketOpener opener;
    final OpenPacketCallback callback;
    final FragmentActivity activity;

    OpenPacketViewHandler(PacketOpener opener, OpenPacketCallback callback, FragmentActivity activity) {
        this.opener = opener;
        this.callback = callback;
        this.activity = activity;
    }

    public void onOpenPacketError(String code, String errorMsg) {
        this.callback.dismissLoading();
        this.callback.onError(code, errorMsg);
    }

    public void openPacketDialog(final RedPacketInfo packet, String currentUserId) {
        this.callback.dismissLoading();
        String groupType = packet.groupMoneyType;
        // Only the group type "member" picks the special-recipient dialog; any other value,
        // including null or empty, uses the normal dialog. Both dialogs use the tag "openDialog"
        // and are shown only when not already added, so the same fragment is never added twice.
        if(!TextUtils.isEmpty(groupType) && TextUtils.equals(groupType, "member")) {
            this.opener.specialDialog = UnfoldSpecialPacketDialog.newInstance(packet, currentUserId);
            this.opener.specialDialog.setCallback(new GroupMoneyValueCallback(this, packet));
            if(this.opener.specialDialog != null && !this.opener.specialDialog.isAdded()) {
                this.opener.specialDialog.show(this.activity.getSupportFragmentManager(), "openDialog");
            }
        } else {
            this.opener.normalDialog = UnfoldPacketDialog2.newInstance(packet);
            this.opener.normalDialog.setCallback(new NormalMoneyValueCallback(this, packet));
            if(this.opener.normalDialog != null && !this.opener.normalDialog.isAdded()) {
                this.opener.normalDialog.show(this.activity.getSupportFragmentManager(), "openDialog");
            }
        }
    }

    /**
     * Starts RPDetailActivity with the packet id, chat type, direction, recipient avatar and group
     * type; the to_user_id extra is filled from toNickName.
     */
    public void showPacketDetail(RedPacketInfo packet) {
        this.callback.dismissLoading();
        Intent intent = new Intent(this.activity, RPDetailActivity.class);
        intent.putExtra("ID", packet.redPacketId);
        intent.putExtra("chat_type", packet.chatType);
        intent.putExtra("message_direct", packet.moneyMsgDirect);
        intent.putExtra("to_user_id", packet.toNickName);
        intent.putExtra("user_to_avatar", packet.toAvatarUrl);
        intent.putExtra("group_red_packet_type", packet.groupMoneyType);
        this.activity.startActivity(intent);
    }

    /**
     * Random-amount packets use UnfoldPacketDialog under its own tag; its callback reports to the
     * caller and clears randomDialog without refreshing packet state.
     */
    public void showRandomDetail(RedPacketInfo packet) {
        this.callback.dismissLoading();
        this.opener.randomDialog = UnfoldPacketDialog.newInstance(packet);
        this.opener.randomDialog.setResultCallback(new RandomDetailValueCallback(this, packet));
        if(this.opener.randomDialog != null && !this.opener.randomDialog.isAdded()) {
            this.opener.randomDialog.show(this.activity.getSupportFragmentManager(), "randomDetailDialog");
        }
    }
}
