// Stand-in for Glide 3's GlideAnimation (readable name); the same contract as request.a.d.
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> extends com.bumptech.glide.request.a.d<R> {
}
