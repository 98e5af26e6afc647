// Stand-in for Glide 3's BitmapPool.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {

    /** A bitmap of the given size and config for a transformation to draw into, or null. */
    Bitmap get(int width, int height, Bitmap.Config config);
}
