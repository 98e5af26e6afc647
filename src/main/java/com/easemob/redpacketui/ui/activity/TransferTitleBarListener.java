/*
 * Routes a tap on the transfer screen's back button to the activity's onBackPressed, so the button
 * behaves as the back key does.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The back button of the transfer screen: goes back as the back key does.
 */
class TransferTitleBarListener implements View.OnClickListener {

    final RPTransferActivity activity;

    TransferTitleBarListener(RPTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
