/*
 * Sets isScratchView and starts a WeChat share through the activity's share2weixin with argument
 * 1. The flag is set first so it is in place when sharing begins.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class ShareWeixinCircleClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    ShareWeixinCircleClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isScratchView = true;
        activity.share2weixin(1);
    }
}
