/*
 * Retries the web page from the error view, reading the screen's webView, pageUrl and
 * requestHeaders fields, so the retry asks for the same page with the same headers.
 */
package com.easemob.redpacketui.ui.activity;

import android.view.View;

import com.easemob.redpacketui.netstatus.NetworkStatus;

/**
 * A tap on the network error view of the web page screen: once the network is back, the error
 * view goes and the page loads again; while offline the error view stays.
 */
class WebRetryListener implements View.OnClickListener {

    final RPWebViewActivity activity;

    WebRetryListener(RPWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkStatus.isNetworkAvailable(activity)) {
            // The error view is hidden first, with this listener passed along, and then the page
            // is requested again.
            activity.toggleNetworkError(false, "", this);
            activity.webView.loadUrl(activity.pageUrl, activity.requestHeaders);
        }
    }
}
