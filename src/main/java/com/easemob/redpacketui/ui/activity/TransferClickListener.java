/*
 * Holds the detail screen together with the packet and token it showed, and on a tap starts
 * RPChangeActivity with them under the "red_packet_info" and "token_data" extras, the same names
 * the red-packet screen reads.
 */
package com.easemob.redpacketui.ui.activity;

import android.content.Intent;
import android.view.View;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;

/**
 * A received transfer went into the change (balance): tapping where it went opens the change
 * screen with the same packet and token.
 */
class TransferClickListener implements View.OnClickListener {

    final RPTransferDetailActivity activity;
    final RedPacketInfo redPacketInfo;
    final TokenData tokenData;

    TransferClickListener(RPTransferDetailActivity activity, RedPacketInfo redPacketInfo, TokenData tokenData) {
        this.activity = activity;
        this.redPacketInfo = redPacketInfo;
        this.tokenData = tokenData;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RPChangeActivity.class);
        intent.putExtra("red_packet_info", redPacketInfo);
        intent.putExtra("token_data", tokenData);
        // The detail screen is not finished here and no result is asked for, so the detail screen
        // stays under the change screen.
        activity.startActivity(intent);
    }
}
