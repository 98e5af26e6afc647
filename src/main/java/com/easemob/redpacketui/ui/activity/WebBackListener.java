/*
 * Sends a tap on the web screen's back button to the activity's onBackPressed, the same path the
 * back key takes.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The back button of the web page screen: goes back as the back key does, through the page history first.
 */
class WebBackListener implements View.OnClickListener {

    final RPWebViewActivity activity;

    WebBackListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
