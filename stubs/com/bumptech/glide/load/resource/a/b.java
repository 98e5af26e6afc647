// Stand-in for Glide 3's GlideDrawable under its obfuscated name load.resource.a.b: the drawable
// a drawable load hands to its target.
package com.bumptech.glide.load.resource.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class b extends BitmapDrawable {

    public b(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
