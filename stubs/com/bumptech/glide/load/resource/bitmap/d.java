// Stand-in for Glide 3's BitmapTransformation under its obfuscated name load.resource.bitmap.d.
// Subclasses draw the transformed bitmap; the loader calls transform(Bitmap, int, int).
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.a.e;

public abstract class d {

    /** Hands out new bitmaps; nothing is recycled into it. */
    private static final e POOL = new e() {
        @Override
        public Bitmap a(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
        }
    };

    protected final Context context;

    public d(Context context) {
        this.context = context;
    }

    protected abstract Bitmap transform(e pool, Bitmap toTransform, int outWidth, int outHeight);

    /** Identifies the transformation in cache keys. */
    public abstract String getId();

    /** Runs the transformation; a null result keeps the input. */
    public final Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = transform(POOL, toTransform,
                outWidth > 0 ? outWidth : toTransform.getWidth(), outHeight > 0 ? outHeight : toTransform.getHeight());
        return result != null ? result : toTransform;
    }
}
