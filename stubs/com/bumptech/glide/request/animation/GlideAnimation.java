// Stand-in for Glide 3's GlideAnimation: how a ready resource is brought onto its view.
package com.bumptech.glide.request.animation;

import android.view.View;

/**
 * Glide 3's animate takes a ViewAdapter, not the View.
 */
public interface GlideAnimation<R> {

    /** Animates view, which now shows current. Returns false when it did nothing. */
    boolean animate(R current, View view);
}
