/*
 * Hosts the page that sends a red packet, chosen by chat type, and gives that page a way to get a
 * fresh token. initViews checks the packet info, sets up the title bar, adds the page once and
 * starts token setup with a TransferTokenCallback, which updates the owner line when the settings
 * arrive. Pages reach refreshToken through RefreshTokenListener, and each request gets its own
 * RefreshCallback, which reports only how the token request ended.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.easemob.redpacketsdk.RPCallback;
import com.easemob.redpacketsdk.RPTokenCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.callback.RefreshTokenListener;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.ui.fragment.SendPacketFragment2;
import com.easemob.redpacketui.ui.fragment.SendRedPacketFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

/**
 * Sends a red packet from a chat. Extras: "red_packet_info" (required; its chatType 1 is a
 * one-to-one chat, which gets SendPacketFragment2, any other a group, which gets
 * SendRedPacketFragment) and "token_data". Token setup starts as on the transfer screen, and a send
 * page that finds no token asks this screen for a new one. After the packet is paid the page sets
 * RESULT_OK with the packet ("ID", "red_packet_type", "money_greeting", "money_sender",
 * "money_receiver_id", "is_money_msg") and finishes this screen.
 */
public class RPRedPacketActivity extends RPBaseActivity implements RefreshTokenListener {

    /**
     * Required: initViews throws when it is missing.
     */
    private RedPacketInfo redPacketInfo;
    /**
     * Reused unchanged by the first token setup and by every refresh; it is null when the extra is
     * missing.
     */
    private TokenData tokenData;

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        redPacketInfo = getIntent().getParcelableExtra("red_packet_info");
        tokenData = getIntent().getParcelableExtra("token_data");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_red_packet;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The packet info decides which page to show and is passed to that page, so without it the
        // screen cannot start.
        if (redPacketInfo == null) {
            throw new IllegalArgumentException("RedPacketInfo can not be null");
        }
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.rp_title_bar);
        titleBar.setLeftLayoutClickListener(new BackListener());
        // The owner line shows once the settings name one.
        titleBar.setSubTitleVisibility(View.GONE);
        // A recreated screen gets its page back from the fragment manager.
        if (savedInstanceState == null) {
            Fragment page = redPacketInfo.chatType == 1
                    ? SendPacketFragment2.newInstance(redPacketInfo)
                    : SendRedPacketFragment.newInstance(redPacketInfo);
            getSupportFragmentManager().beginTransaction().add(R.id.rp_red_packet_content, page).commit();
        }
        // Token setup runs on every creation, recreated screens included, after the page has been
        // added.
        RedPacket.getInstance().initRPToken(tokenData, new TransferTokenCallback(this, titleBar));
    }

    /**
     * Asks for a new token with the same token data. The callback hears of the token only; the
     * settings loaded after it do not change the outcome.
     */
    @Override
    public void refreshToken(RPCallback callback) {
        RedPacket.getInstance().initRPToken(tokenData, new RefreshCallback(callback));
    }

    @Override
    protected boolean useDefaultTitle() {
        return false;
    }

    private class BackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    private static class RefreshCallback implements RPTokenCallback {
        final RPCallback callback;
        /**
         * Keeps the callback from hearing both outcomes: once onTokenSuccess has run, a later
         * onError is ignored.
         */
        boolean tokenReceived;

        RefreshCallback(RPCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTokenSuccess() {
            tokenReceived = true;
            callback.onSuccess();
        }

        @Override
        public void onSettingSuccess() {
        }

        @Override
        public void onError(String code, String message) {
            if (!tokenReceived) {
                callback.onError(code, message);
            }
        }
    }
}
