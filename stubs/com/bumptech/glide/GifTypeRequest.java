// Stand-in for Glide 3's GifTypeRequest: plays an animated GIF in an ImageView.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GifTypeRequest {

    private final Load load;

    GifTypeRequest(Load load) {
        this.load = load;
    }

    public GifTypeRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        load.strategy = strategy;
        return this;
    }

    /**
     * Returns nothing here, while Glide 3's into returns the Target.
     */
    public void into(ImageView view) {
        load.gifInto(view);
    }
}
