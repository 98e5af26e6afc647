/*
 * Finishes an add-to-cart click once its fly-to-cart animation ends. goodsResult is placed in the
 * activity's reusable bundle under AddShoppingCartBean and attached to the reusable intent with
 * action AddShoppingCartFilter. The intent is sent through the local broadcast manager, and the
 * temporary image view is removed from the layout.
 */
package com.selterel.seefood.ui.activity.map;

import android.animation.Animator;

import com.hyphenate.easeui.widget.CircleImageView;

class VideoShopListDetailActiviy$32$1 implements Animator.AnimatorListener {
    final /* synthetic */ VideoShopListDetailActiviy$32 this$1;
    final /* synthetic */ CircleImageView val$ivAnimation;

    VideoShopListDetailActiviy$32$1(VideoShopListDetailActiviy$32 this$1, CircleImageView circleImageView) {
        this.this$1 = this$1;
        this.val$ivAnimation = circleImageView;
    }

    public void onAnimationStart(Animator animation) {
    }

    public void onAnimationEnd(Animator animation) {
        this.this$1.this$0.addCardBundle.putSerializable(VideoShopListDetailActiviy.AddShoppingCartBean, this.this$1.this$0.goodsResult);
        this.this$1.this$0.addCardIntent.setAction(VideoShopListDetailActiviy.AddShoppingCartFilter);
        this.this$1.this$0.addCardIntent.putExtras(this.this$1.this$0.addCardBundle);
        this.this$1.this$0.localBroadcastManager.sendBroadcast(this.this$1.this$0.addCardIntent);
        // Removing the view here keeps each click's animated image from staying in the layout
        // after it reaches the cart.
        this.this$1.this$0.layout.removeView(this.val$ivAnimation);
    }

    public void onAnimationCancel(Animator animation) {
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
