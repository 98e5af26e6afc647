/*
 * Runs the add-to-cart click. Flash goods are first counted against their per-user limit. Then a
 * new image view is animated toward the cart button, and a listener sends the cart broadcast when
 * the animation ends.
 */
package com.selterel.seefood.ui.activity.map;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.widget.CircleImageView;
import com.selterel.seefood.utils.CommonAnimation;
import com.selterel.seefood.utils.UiUtils;

class VideoShopListDetailActiviy$32 implements View.OnClickListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;

    VideoShopListDetailActiviy$32(VideoShopListDetailActiviy this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (this.this$0.goodsResult.isFlashGoods()) {
            int limit = this.this$0.goodsResult.getUserLimit();
            int totalCount = this.this$0.goodsResult.getNumber();
            this.this$0.goodsResult.setNumber(totalCount + 1);
            // The comparison uses the count read before setNumber: with a limit of 2, a stored
            // count of 1 goes on to the animation, while a stored count of 2 shows the toast and
            // returns.
            if (totalCount >= limit) {
                UiUtils.showToast("已达到最大购买份数", this.this$0);
                return;
            }
        }
        CircleImageView ivAnimation = new CircleImageView(this.this$0);
        ValueAnimator valueAnimator = CommonAnimation.addCart(ivAnimation, this.this$0.ivGlideInit, this.this$0.layout, this.this$0.fabShoppingCart, this.this$0);
        valueAnimator.start();
        // The bundle and intent are created once and reused by later clicks; the end listener
        // writes into both, so they must be non-null before it runs.
        if (this.this$0.addCardBundle == null) {
            this.this$0.addCardBundle = new Bundle();
        }
        if (this.this$0.addCardIntent == null) {
            this.this$0.addCardIntent = new Intent();
        }
        valueAnimator.addListener(new VideoShopListDetailActiviy$32$1(this, ivAnimation));
    }
}
