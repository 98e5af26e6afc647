/*
 * Shows the details of one money transfer. It reads a RedPacketInfo and a TokenData from the
 * launching intent and fills in the amount, a "+" or "-" direction sign, an optional recipient row
 * and an optional time row. It also sets up the layout's own title bar with a back action and an
 * owner label. It then asks the RedPacket singleton to initialize the token, passing a callback
 * that holds the title bar.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.IdRes3;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.StringRes;
import com.easemob.redpacketui.netstatus.NetworkStatus.NetStatusListener;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

/**
 * @description 红包转账的话写在这个界面
 */

public class RPTransferDetailActivity extends RPBaseActivity {

    @Override
    protected int getLayoutId() {
        return LayoutRes.rp_activity_transfer_detail;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initViews(Bundle bundle) {

        // Required; the null check further down throws if the extra under "red_packet_info" is
        // missing.
        RedPacketInfo redPacketInfo = getIntent().getParcelableExtra("red_packet_info");

        // May be null. It is handed unchecked to the click listener and to initRPToken.
        final TokenData tokenData = getIntent().getParcelableExtra("token_data");

        LinearLayout llTransferTo = (LinearLayout) this.findViewById(IdRes3.ll_transfer_to);

        LinearLayout llTransferTart = (LinearLayout) this.findViewById(IdRes3.ll_transfer_time);
        TextView tvTransferDirect = (TextView) this.findViewById(IdRes3.tv_transfer_direct);

        TextView tvTransferAmount = (TextView) this.findViewById(IdRes3.tv_transfer_amount);

        TextView tvTransferTo = (TextView) this.findViewById(IdRes3.tv_transfer_to);

        TextView tvTransferTime = (TextView) this.findViewById(IdRes3.tv_transfer_time);

        // This check comes after the view lookups, so a missing extra fails launch with an
        // exception rather than showing an empty screen.
        if (redPacketInfo == null) {
            throw new IllegalArgumentException("RedPacketInfo can not be null");
        }

        // "SEND" hides the recipient row and shows "-". "RECEIVE" shows the row, shows "+" and
        // makes the recipient text clickable. Any other non-empty value leaves both as the layout
        // defines them.
        if (!TextUtils.isEmpty(redPacketInfo.moneyMsgDirect)) {
            if (redPacketInfo.moneyMsgDirect.equals("SEND")) {
                llTransferTo.setVisibility(View.GONE);
                tvTransferDirect.setText("-");
            } else if (redPacketInfo.moneyMsgDirect.equals("RECEIVE")) {
                llTransferTo.setVisibility(View.VISIBLE);
                tvTransferDirect.setText("+");
                tvTransferTo.setOnClickListener(new TransferClickListener(this, redPacketInfo, tokenData));
            }
        } else {
            llTransferTo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(redPacketInfo.redPacketAmount)) {
            tvTransferAmount.setText(redPacketInfo.redPacketAmount);
        }

        if (!TextUtils.isEmpty(redPacketInfo.transferTime)) {
            // A time of "0" counts as no time, the same as an empty string, so the row is hidden.
            if (redPacketInfo.transferTime.equals("0")) {
                llTransferTart.setVisibility(View.GONE);
            } else {
                llTransferTart.setVisibility(View.VISIBLE);
                tvTransferTime.setText(redPacketInfo.transferTime);
            }
        } else {
            llTransferTart.setVisibility(View.GONE);
        }

        final RPTitleBar titleBar = (RPTitleBar) findViewById(IdRes3.transfer_title_bar);

        titleBar.setBackAction(new TransferBackListener(this));
        setOwnerTitle(titleBar);

        // The callback receives the title bar so it can update it once the token call finishes.
        RedPacket.getInstance().initRPToken(tokenData, new TokenInitCallback(this, titleBar));
    }

    private void setOwnerTitle(RPTitleBar titleBar) {
        if (titleBar != null) {
            // The owner name is read twice from preferences: once for this empty check and once
            // for formatting.
            if (TextUtils.isEmpty(RPPreferenceManager.getInstance().getOwnerName())) {
                titleBar.setOwnerVisibility(View.GONE);
            } else {
                titleBar.setOwnerVisibility(View.VISIBLE);
                titleBar.setOwnerText(String.format(getString(StringRes.owner_name_format), RPPreferenceManager.getInstance().getOwnerName()));
            }
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onNetStatusChanged(NetStatusListener status) {

    }
    @Override
    protected View getTitleView() {
        return null;
    }

    @Override
    protected boolean needsTitleBar() {
        // The layout carries its own RPTitleBar, found by id in initViews, so the base class is
        // not asked for one.
        return false;
    }
}
