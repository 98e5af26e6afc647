// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk): installs the app's Weibo settings (app key, redirect
// url, scope) for the share and sign-in handlers.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo authInfo) {
        WbSdk.authInfo = authInfo;
    }

    /**
     * Whether install has run.
     */
    public static boolean isInstalled() {
        return authInfo != null;
    }
}
