/*
 * A share click first goes through UiUtils.reLogin with the current user; getShareContent runs
 * only when that call returns false.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$4 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$4(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (!UiUtils.reLogin(this.this$0.user, this.this$0)) {
            this.this$0.getShareContent();
        }
    }
}
