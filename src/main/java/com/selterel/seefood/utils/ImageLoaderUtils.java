/*
 * Wraps Glide 3 calls that load a url or file into an ImageView. Loads can keep the source and
 * transformed images on disk, skip both caches, or round corners through the private
 * GlideRoundTransform. Corner radii come in dp and are converted to pixels with
 * DensityUtils.dp2px, once in the transform's constructor and once in loadImageRadiuss, which
 * rounds drawable resources without Glide. loadImageRadius and loadRoundImage differ only in
 * parameter order.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images into image views through Glide: plain, with rounded corners, from resources.
 * Radii are in dp.
 */
public class ImageLoaderUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Uses Glide's default caching, with no transformation and no placeholder.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Keeps the downloaded image on disk, for images shown again and again (banners, goods).
     */
    public static void loadDiskCacheStrategyImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL stores both the downloaded source and the resized result, so later
        // loads at the same size skip the network and the decoding.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Kept on disk and drawn with rounded corners of radius dp.
     */
    public static void loadDiskCacheStrategyImage(Context context, String url, int radius, ImageView imageView) {
        // The rounding runs after Glide decodes the image. The rounded result is cached on disk
        // under a key that includes the transform's id, so images with different radii are kept
        // apart.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(context, radius)).into(imageView);
    }

    /**
     * Rounded corners of radius dp.
     */
    public static void loadImageRadius(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new GlideRoundTransform(context, radius)).into(imageView);
    }

    /**
     * Rounded corners of radius dp.
     */
    public static void loadRoundImage(Context context, String url, int radius, ImageView imageView) {
        Glide.with(context).load(url).transform(new GlideRoundTransform(context, radius)).into(imageView);
    }

    /**
     * A drawable resource with rounded corners of radius dp.
     */
    public static void loadImageRadiuss(Context context, int resId, ImageView imageView, int radius) {
        Resources res = context.getResources();
        // decodeResource returns null for resources that are not bitmaps, such as vector or shape
        // drawables, and those are then shown without rounding.
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        if (bitmap == null) {
            imageView.setImageResource(resId);
            return;
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, bitmap);
        // RoundedBitmapDrawable takes pixels, so radius 8 at density 3 becomes 24 px.
        drawable.setCornerRadius(DensityUtils.dp2px(radius, context));
        imageView.setImageDrawable(drawable);
    }

    /**
     * A drawable resource as it is.
     */
    public static void loadImageIntResource(Context context, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    /**
     * A gif (or any image) file, showing placeholderResId until it is loaded.
     */
    public static void loadImageGif(Context context, String path, ImageView imageView, int placeholderResId) {
        // Glide shows the placeholder resource at once and swaps in the loaded image when it
        // arrives.
        Glide.with(context).load(path).placeholder(placeholderResId).into(imageView);
    }

    /**
     * Loads from the server rather than the disk cache, so an image replaced there under the same
     * url (the user's own head portrait) is not shown stale.
     */
    public static void loadImageOvride(Context context, String url, ImageView imageView) {
        // skipMemoryCache together with DiskCacheStrategy.NONE makes every call fetch the url
        // again, and the image is never stored, so each repeated call costs a download.
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * Glide transformation that rounds the corners of the bitmap.
     */
    private static class GlideRoundTransform extends BitmapTransformation {

        /**
         * Corner radius in pixels, fixed at construction from the dp value.
         */
        private final float radius;

        GlideRoundTransform(Context context, int radiusDp) {
            super(context);
            this.radius = DensityUtils.dp2px(radiusDp, context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            if (source == null) {
                return null;
            }
            // The output keeps the source's size, not outWidth and outHeight. A null from the pool
            // means there is no reusable bitmap, so a new one is made.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The whole source becomes one rounded rectangle, and the area outside its corners is
            // left as it is in the result bitmap, which is transparent when the bitmap is new.
            RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The pixel radius is part of the id, so Glide caches a 4 dp and an 8 dp rounding
            // separately, while radii that round to the same pixel count share one cache entry.
            return getClass().getName() + Math.round(radius);
        }
    }
}
