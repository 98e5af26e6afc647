// Stand-in for Glide 3's GlideDrawable (readable name); every one is also a load.resource.a.b.
package com.bumptech.glide.load.resource.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class GlideDrawable extends com.bumptech.glide.load.resource.a.b {

    public GlideDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
