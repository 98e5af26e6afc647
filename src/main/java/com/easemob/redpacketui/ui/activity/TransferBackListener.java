/*
 * Routes a tap on the transfer detail screen's back button to the activity's onBackPressed, the
 * same path the back key takes.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The back button of the transfer detail screen: goes back as the back key does.
 */
class TransferBackListener implements View.OnClickListener {

    final RPTransferDetailActivity activity;

    TransferBackListener(RPTransferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
