/*
 * A click listener bound to one RPBankCardActivity: a tap calls onBackPressed, so the title's back
 * button and the back key share one path.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The back button of the bank card screen: goes back as the back key does (a step back, or the leave dialog).
 */
class AddBankCardCallback implements View.OnClickListener {

    final RPBankCardActivity activity;

    AddBankCardCallback(RPBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
