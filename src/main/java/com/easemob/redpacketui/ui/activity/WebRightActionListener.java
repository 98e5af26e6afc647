/*
 * Reloads whatever page the screen's webView shows now, which may differ from the first page once
 * links have been followed.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

/**
 * The right action of the web page screen's title bar: loads the page again.
 */
class WebRightActionListener implements View.OnClickListener {

    final RPWebViewActivity activity;

    WebRightActionListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
