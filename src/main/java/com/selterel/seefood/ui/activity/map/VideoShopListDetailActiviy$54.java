/*
 * Animation-end listener that clears isRemoveAnimate, dismisses the animation dialog, removes all
 * child views from rlAnimateRoot and then calls endAnimation, in that order.
 */
package com.selterel.seefood.ui.activity.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class VideoShopListDetailActiviy$54 extends AnimatorListenerAdapter {
    final VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$54(VideoShopListDetailActiviy videoshopListDetailActiviy) {
        this.this$0 = videoshopListDetailActiviy;
    }

    public void onAnimationEnd(Animator animator) {
        this.this$0.isRemoveAnimate = false;
        this.this$0.alertDialogAnimate.dismiss();
        this.this$0.rlAnimateRoot.removeAllViews();
        this.this$0.endAnimation();
    }
}
