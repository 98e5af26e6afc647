/*
 * Sends a tap on the change screen's title bar back button to the activity's onBackPressed, so the
 * button and the back key take the same path.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The back button of the change screen: goes back as the back key does.
 */
class TitleBarLeftListener implements View.OnClickListener {

    final RPChangeActivity activity;

    TitleBarLeftListener(RPChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
