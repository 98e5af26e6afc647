// Stand-in for Glide 3's BitmapTransformation.
// Subclasses draw the transformed bitmap; the loader calls transform(Bitmap, int, int).
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation {

    /** Hands out new bitmaps; nothing is recycled into it. */
    private static final BitmapPool POOL = new BitmapPool() {
        @Override
        public Bitmap get(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
        }
    };

    protected final Context context;

    public BitmapTransformation(Context context) {
        this.context = context;
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    /** Identifies the transformation in cache keys. */
    public abstract String getId();

    /** Runs the transformation; a null result keeps the input. */
    public final Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        // Sizes of 0 or less fall back to the bitmap's own size; Glide 3 does so only for
        // SIZE_ORIGINAL and throws for other non-positive sizes.
        Bitmap result = transform(POOL, toTransform,
                outWidth > 0 ? outWidth : toTransform.getWidth(), outHeight > 0 ? outHeight : toTransform.getHeight());
        return result != null ? result : toTransform;
    }
}
