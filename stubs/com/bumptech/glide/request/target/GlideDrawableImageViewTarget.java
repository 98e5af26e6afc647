// Stand-in for Glide 3's GlideDrawableImageViewTarget: shows the placeholder, the loaded drawable
// (fading it in when asked) and the error drawable in its ImageView.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;

public class GlideDrawableImageViewTarget implements Target<GlideDrawable> {

    protected final ImageView view;

    public GlideDrawableImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // The drawable is set before animating, while Glide 3 sets it only when the animation
        // returns false and also starts an animated drawable.
        view.setImageDrawable(resource);
        if (glideAnimation != null) {
            glideAnimation.animate(resource, view);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
