// Stand-in for Glide 3's GlideDrawableImageViewTarget under its obfuscated name request.b.d:
// shows the placeholder, the loaded drawable (fading it in when asked) and the error drawable
// in its ImageView.
package com.bumptech.glide.request.b;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.a.b;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;

public class d implements Target<GlideDrawable> {

    protected final ImageView view;

    public d(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    /** The readable form; it passes the resource on to onResourceReady(b, request.a.d). */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        onResourceReady((b) resource, (com.bumptech.glide.request.a.d<? super b>) (com.bumptech.glide.request.a.d) glideAnimation);
    }

    public void onResourceReady(b resource, com.bumptech.glide.request.a.d<? super b> glideAnimation) {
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
