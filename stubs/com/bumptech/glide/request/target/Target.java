// Stand-in for Glide 3's Target: what a load delivers its placeholder, result or error to.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Glide 3's Target also has getSize, onLoadCleared and request methods.
 */
public interface Target<R> {

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, GlideAnimation<? super R> glideAnimation);

    void onLoadFailed(Exception e, Drawable errorDrawable);
}
