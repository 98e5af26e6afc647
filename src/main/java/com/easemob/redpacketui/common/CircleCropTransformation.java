/*
 * A Glide bitmap transformation that crops an image to its centred square and draws it as an
 * anti-aliased circle over a disc filled with #F9F9F9. It reuses a pooled bitmap for the output
 * when one is available. transform delegates to circleCrop and ignores the requested output size,
 * and getId supplies the class name as the key.
 */
package com.easemob.redpacketui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {
    public CircleCropTransformation(Context context) {
        super(context);
    }

    private static Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        } else {
            // Example: a 200x120 source gives size 120 and a crop starting at x=40, y=0.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
            // If pool.get returns null, a new ARGB_8888 bitmap of the same size is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            float radius = (float) size / 2.0F;
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#F9F9F9"));
            paint.setStyle(Paint.Style.FILL);
            // The filled disc is drawn first so transparent areas of the source show the fill
            // colour inside the circle.
            canvas.drawCircle(radius, radius, radius, paint);
            paint.reset();
            // CLAMP never has to repeat anything, because the square crop matches the canvas size
            // exactly.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawCircle(radius, radius, radius, paint);
            return result;
        }
    }

    @Override
    public String getId() {
        // Because the class name is the id, all instances are treated as the same transformation.
        return this.getClass().getName();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }
}
