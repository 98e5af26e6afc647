// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso): the Weibo sign-in handler of an activity.
// The code only makes it; no sign-in is started.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

public class SsoHandler {
    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }
}
