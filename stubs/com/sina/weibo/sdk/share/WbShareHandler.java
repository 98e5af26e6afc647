// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.share): shares to Weibo from an activity. Weibo is never
// installed here, so a share goes nowhere and its outcome, given by doResultIntent, is a failure.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private boolean registered;
    /** A share made and not yet answered through doResultIntent. */
    private boolean sharePending;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = WbSdk.isInstalled();
        return registered;
    }

    /**
     * Ignores the message and clientOnly and launches nothing, unlike the real handler, which
     * passes the share to Weibo.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        sharePending = true;
    }

    /**
     * Answers a share made through this handler: onWbShareFail, since Weibo did not take it.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (sharePending && callback != null) {
            sharePending = false;
            callback.onWbShareFail();
        }
    }
}
