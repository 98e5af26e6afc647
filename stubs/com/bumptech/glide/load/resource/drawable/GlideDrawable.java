// Stand-in for Glide 3's GlideDrawable: the drawable a drawable load hands to its target.
package com.bumptech.glide.load.resource.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A plain BitmapDrawable here; Glide 3's is abstract and Animatable.
 */
public class GlideDrawable extends BitmapDrawable {

    public GlideDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
