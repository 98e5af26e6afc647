/*
 * On a gesture-up event, hides the tip layout and calls animationRemove, but only when
 * objectAnimator exists and has stopped running, so a lift during the animation changes nothing.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.View;

import com.selterel.seefood.widget.OnGestureListenerRelative;

class VideoShopListDetailActiviy$38 implements OnGestureListenerRelative.OnGestureUpListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$38(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void setUp() {
        if (this.this$0.objectAnimator != null && !this.this$0.objectAnimator.isRunning()) {
            this.this$0.llTip.setVisibility(View.GONE);
            this.this$0.animationRemove();
        }
    }
}
