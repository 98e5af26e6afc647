package com.selterel.seefood.ui.mianfragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.request.b.d;

class FruitMapFragment$43 extends d {
    final ProgressBar val$progress;
    final FruitMapFragment this$0;

    FruitMapFragment$43(FruitMapFragment this$0, ImageView target, ProgressBar progressBar) {
        super(target);
        this.this$0 = this$0;
        this.val$progress = progressBar;
    }

    /**
     * Hides the progress bar once the image is ready. 8 is View.GONE, so the bar no longer takes
     * layout space.
     */
    public void onResourceReady(b resource, com.bumptech.glide.request.a.d<? super b> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        this.val$progress.setVisibility(8);
    }
}
