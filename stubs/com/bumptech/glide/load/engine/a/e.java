// Stand-in for Glide 3's BitmapPool under its obfuscated name load.engine.a.e.
package com.bumptech.glide.load.engine.a;

import android.graphics.Bitmap;

public interface e {

    /** A bitmap of the given size and config for a transformation to draw into, or null. */
    Bitmap a(int width, int height, Bitmap.Config config);
}
