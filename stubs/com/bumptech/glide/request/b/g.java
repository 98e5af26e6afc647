// Stand-in for Glide 3's SimpleTarget under its obfuscated name request.b.g: subclasses take the
// resource in onResourceReady(T, request.a.d).
package com.bumptech.glide.request.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.Target;

public abstract class g<T> implements Target<T> {

    public g() {
    }

    public abstract void onResourceReady(T resource, com.bumptech.glide.request.a.d<? super T> glideAnimation);

    @Override
    public void onResourceReady(T resource, GlideAnimation<? super T> glideAnimation) {
        onResourceReady(resource, (com.bumptech.glide.request.a.d<? super T>) glideAnimation);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }
}
