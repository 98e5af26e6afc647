/*
 * Waits for the banner to be laid out before starting the bounce animation. The listener removes
 * itself so it runs once, stores half the gap between the screen width and the banner width, and
 * then starts objectAnimator.
 */
package com.selterel.seefood.ui.activity.map;

import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;

import com.youth.banner.Banner;

class VideoShopListDetailActiviy$40 implements ViewTreeObserver.OnPreDrawListener {
    final /* synthetic */ VideoShopListDetailActiviy this$0;
    final /* synthetic */ Banner val$banner;

    VideoShopListDetailActiviy$40(VideoShopListDetailActiviy this$0, Banner banner) {
        this.this$0 = this$0;
        this.val$banner = banner;
    }

    public boolean onPreDraw() {
        this.val$banner.getViewTreeObserver().removeOnPreDrawListener(this);
        int width = this.val$banner.getWidth();
        // For example, screenWidth 1080 and a banner width of 880 give 100, while 1080 and 881
        // give 99 because integer division drops the remainder.
        this.this$0.banner_width = (this.this$0.screenWidth - width) / 2;
        this.this$0.objectAnimator.setInterpolator(new BounceInterpolator());
        this.this$0.objectAnimator.start();
        // Returning false cancels this draw pass, so drawing resumes on the next pass.
        return false;
    }
}
