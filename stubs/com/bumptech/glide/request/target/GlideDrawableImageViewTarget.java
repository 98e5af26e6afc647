// Stand-in for Glide 3's GlideDrawableImageViewTarget (readable name); the work is in its
// obfuscated twin request.b.d.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class GlideDrawableImageViewTarget extends com.bumptech.glide.request.b.d {

    public GlideDrawableImageViewTarget(ImageView view) {
        super(view);
    }
}
