/*
 * Shows TransferFragment for the RedPacketInfo taken from the intent. At the same time it fills
 * the owner-name subtitle and starts token setup through RedPacket.initRPToken, whose callback
 * receives this activity and the title bar. initViews reads the extras itself, so parseIntent has
 * nothing to do.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.easemob.redpacketsdk.utils.RPPreferenceManager;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.netstatus.NetworkStatus.NetStatusListener;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.ui.fragment.TransferFragment;
import com.easemob.redpacketui.widget.RPTitleBar;

public class RPTransferActivity extends RPBaseActivity{

    /**
     * Does nothing for a null bar. The subtitle is set VISIBLE explicitly when an owner name
     * exists, and GONE otherwise.
     */
    private void updateTitleBar(RPTitleBar titleBar) {
        if(titleBar != null) {
            if(TextUtils.isEmpty(RPPreferenceManager.getInstance().getOwnerName())) {
                titleBar.setSubTitleVisibility(View.GONE);
            } else {
                titleBar.setSubTitleVisibility(View.VISIBLE);
                String title = String.format(getString(R.string.name_bank_card), RPPreferenceManager.getInstance().getOwnerName());
                titleBar.setSubTitle(title);
            }
        }
    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
    }

    @Override
    protected void onNetStatusChanged(NetStatusListener observable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_transfer;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RedPacketInfo info = getIntent().getParcelableExtra("red_packet_info");
        // A missing RedPacketInfo stops setup before any fragment is added.
        if(info == null)
            throw new IllegalArgumentException("RedPacketInfo can not be null");

        // tokenData may be null; it is passed to initRPToken as it is.
        TokenData tokenData = getIntent().getParcelableExtra("token_data");
        // Added with no tag and no back-stack entry.
        getSupportFragmentManager().beginTransaction().add(R.id.rp_transfer_content, TransferFragment.newInstance(info)).commit();

        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.rp_transfer_title_bar);
        titleBar.setLeftLayoutClickListener(new TransferTitleBarListener(this));
        updateTitleBar(titleBar);

        RedPacket.getInstance().initRPToken(tokenData, new TransferTokenCallback(this, titleBar));

    }


    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean useDefaultTitle() {
        return false;
    }

}
