/*
 * getPacketDetail stores the chat's packet and asks PacketDetailPresenter2 for the packet and a
 * page of takers; the answer comes back through onPacketDetailSuccess or onPacketDetailError on
 * this presenter. The head is merged with the stored packet through
 * OpenPacketPresenter.withChatFields, and chatType 1 picks the one-to-one view. detach releases
 * the model along with the screen.
 */
package com.easemob.redpacketsdk.presenter.impl;

import android.text.TextUtils;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.contract.RPDetailContract;
import com.easemob.redpacketsdk.presenter.BasePresenter;
import com.easemob.redpacketsdk.presenter.PacketDetailPresenter2;
import com.easemob.redpacketsdk.presenter.PacketDetailView;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Detail of a red packet: a one-to-one packet shows the packet alone, a group packet shows it with
 * the page of takers, its sender, its amount and what is left of it.
 */
public class PacketDetailPresenter extends BasePresenter<RPDetailContract.View> implements PacketDetailView,
        RPDetailContract.Presenter<RPDetailContract.View> {

    private PacketDetailPresenter2 mDetailModel = new PacketDetailPresenter2();
    private RedPacketInfo mPacketInfo;

    public PacketDetailPresenter() {
        mDetailModel.setView(this);
    }

    @Override
    public void detach(boolean released) {
        super.detach(released);
        mDetailModel.release();
    }

    @Override
    public void getPacketDetail(RedPacketInfo redPacketInfo, int offset, int length) {
        // Kept for the answer, because the merge in onPacketDetailSuccess reads it;
        // getPacketDetail must therefore run before any result arrives.
        mPacketInfo = redPacketInfo;
        mDetailModel.requestPacketDetail(redPacketInfo.redPacketId, offset, length);
    }

    @Override
    public void onPacketDetailSuccess(HashMap<String, Object> result) {
        if (mView == null) {
            return;
        }
        RedPacketInfo head = OpenPacketPresenter.withChatFields((RedPacketInfo) result.get("head"), mPacketInfo);
        // Put back under "head" so the group view, which receives the whole map, also sees the
        // chat fields.
        result.put("head", head);
        if (head.chatType == 1) {
            mView.showSinglePacketDetail(head);
        } else {
            // The group view gets the full page map plus the sender, the total and the remainder
            // worked out from the head.
            mView.showGroupPacketDetail(result, head.fromUserId, head.redPacketAmount,
                    remainAmount(head.redPacketAmount, head.takenMoney));
        }
    }

    @Override
    public void onPacketDetailError(String code, String msg) {
        if (mView != null) {
            mView.showDetailError(code, msg);
        }
    }

    /**
     * amount minus taken, with two decimals; "10.00" and "3.50" give "6.50". Unreadable amounts
     * give the amount as it is.
     */
    private static String remainAmount(String amount, String taken) {
        // null or "" is returned as it is, without formatting.
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        try {
            BigDecimal remain = new BigDecimal(amount);
            // An empty taken counts as nothing taken, so "5" and "" give "5.00".
            if (!TextUtils.isEmpty(taken)) {
                remain = remain.subtract(new BigDecimal(taken));
            }
            // Rounded half up to two decimals: "10" and "3.333" give 6.667, shown as "6.67".
            return remain.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
