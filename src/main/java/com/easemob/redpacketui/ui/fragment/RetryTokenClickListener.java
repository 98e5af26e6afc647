/*
 * Retry button for a failed token fetch: it shows the host RPChangeActivity's progress and calls
 * initRPToken again with the fragment's stored tokenData. The result goes to a new
 * RetryTokenCallback, so a repeated failure shows a message rather than another error layout.
 */
package com.easemob.redpacketui.ui.fragment;

import android.view.View;

import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketui.ui.activity.RPChangeActivity;

/**
 * Retries to get the RPToken after fetching it failed.
 */
class RetryTokenClickListener implements View.OnClickListener {

    final ChangeTokenCallback owner;

    RetryTokenClickListener(ChangeTokenCallback changeTokenCallback) {
        owner = changeTokenCallback;
    }

    @Override
    public void onClick(View view) {
        RPChangeActivity host = (RPChangeActivity) owner.owner.getActivity();
        host.showProgress();
        RedPacket.getInstance().initRPToken(owner.owner.tokenData, new RetryTokenCallback(this));
    }
}
