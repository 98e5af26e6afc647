/*
 * Requests the reward on the first touch while isScratchView is set and clears the flag, so later
 * touches only log. Returning false leaves the touch unconsumed for the view's own handling.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.MotionEvent;
import android.view.View;

import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$44 implements View.OnTouchListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$44(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.this$0.isScratchView) {
            this.this$0.getReward();
            this.this$0.isScratchView = false;
        } else {
            UiUtils.showLog("无处理");
        }
        return false;
    }
}
