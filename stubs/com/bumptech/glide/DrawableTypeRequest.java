// Stand-in for Glide 3's DrawableTypeRequest (with its DrawableRequestBuilder and
// GenericRequestBuilder methods): the options of one drawable load.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.Arrays;

public class DrawableTypeRequest {

    private final Load load;

    DrawableTypeRequest(Load load) {
        this.load = load;
    }

    public BitmapTypeRequest asBitmap() {
        return new BitmapTypeRequest(load);
    }

    public GifTypeRequest asGif() {
        return new GifTypeRequest(load);
    }

    public DrawableTypeRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        load.strategy = strategy;
        return this;
    }

    /** A skipped memory cache is neither read nor replaced. */
    public DrawableTypeRequest skipMemoryCache(boolean skip) {
        load.skipMemoryCache = skip;
        return this;
    }

    public DrawableTypeRequest centerCrop() {
        load.centerCrop = true;
        return this;
    }

    /** Fading in is on by default, as in Glide 3; results from the memory cache show at once. */
    public DrawableTypeRequest crossFade() {
        load.fade = true;
        return this;
    }

    /** Shows a copy decoded at sizeMultiplier of the view's size first, then the full image. */
    public DrawableTypeRequest thumbnail(float sizeMultiplier) {
        load.thumbnail = sizeMultiplier;
        return this;
    }

    public DrawableTypeRequest placeholder(int resourceId) {
        load.placeholderId = resourceId;
        return this;
    }

    public DrawableTypeRequest error(int resourceId) {
        load.errorId = resourceId;
        return this;
    }

    /**
     * Each call here adds to the transformations already set; in Glide 3 each call to transform,
     * centerCrop included, replaces the earlier ones.
     */
    public DrawableTypeRequest transform(BitmapTransformation... transformations) {
        load.transforms.addAll(Arrays.asList(transformations));
        return this;
    }

    public Target<GlideDrawable> into(ImageView view) {
        return into(new GlideDrawableImageViewTarget(view));
    }

    public <Y extends Target<GlideDrawable>> Y into(Y target) {
        load.into(target, false);
        return target;
    }
}
