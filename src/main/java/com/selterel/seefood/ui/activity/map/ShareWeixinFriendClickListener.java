/*
 * Follows the same flow as the other WeChat share button but passes 0 to share2weixin, after
 * setting isScratchView so the flag is in place before sharing starts.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

class ShareWeixinFriendClickListener implements View.OnClickListener {
    final VideoShopListDetailActiviy activity;

    ShareWeixinFriendClickListener(VideoShopListDetailActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isScratchView = true;
        activity.share2weixin(0);
    }
}
