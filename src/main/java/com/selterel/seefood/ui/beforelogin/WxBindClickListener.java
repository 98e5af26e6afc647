/*
 * Click handler that hands LoginActivity to WXUtils.weixinLogin; it waits for nothing itself,
 * because the result arrives later.
 */
package com.selterel.seefood.ui.beforelogin;

import android.view.View;

import com.selterel.seefood.utils.WXUtils;

/**
 * Starts the WeChat login; the answer comes back to LoginActivity as the "wx_auth_successed"
 * broadcast.
 */
class WxBindClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WxBindClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WXUtils.weixinLogin(activity);
    }
}
