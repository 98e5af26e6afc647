/*
 * Glide target for an image that shows a loading spinner: when the drawable is ready, the
 * superclass displays it in the target view and the captured ProgressBar is set to GONE, which
 * frees its layout space. Only a successful load hides the spinner, because this class overrides
 * no failure callback.
 */
package com.selterel.seefood.ui.mianfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class FruitMapFragment$43 extends GlideDrawableImageViewTarget {
    final ProgressBar val$progress;
    final FruitMapFragment this$0;

    FruitMapFragment$43(FruitMapFragment this$0, ImageView target, ProgressBar progressBar) {
        super(target);
        this.this$0 = this$0;
        this.val$progress = progressBar;
    }

    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        this.val$progress.setVisibility(View.GONE);
    }
}
