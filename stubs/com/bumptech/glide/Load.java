// Part of the Glide 3 stand-in: one load. It reads the model's bytes on a worker thread (HTTP
// through OkHttp, keeping them on disk for DiskCacheStrategy.ALL/SOURCE), decodes them no larger
// than the target needs, applies centerCrop and the transformations, and hands the result to
// the target on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

final class Load {

    /** Fades the view in from transparent. */
    static final GlideAnimation<Object> FADE = new GlideAnimation<Object>() {
        @Override
        public boolean animate(Object current, View view) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(300);
            return true;
        }
    };

    final RequestManager manager;
    final Context context;
    final Object model;
    int placeholderId;
    int errorId;
    DiskCacheStrategy strategy = DiskCacheStrategy.RESULT;
    boolean centerCrop;
    boolean skipMemoryCache;
    boolean fade = true;
    float thumbnail;
    final List<BitmapTransformation> transforms = new ArrayList<>();

    private Target target;
    private View view;
    private boolean asBitmap;
    private int width;
    private int height;

    Load(RequestManager manager, Object model) {
        this.manager = manager;
        this.context = manager.context;
        this.model = model;
    }

    /** Starts the load on the main thread; asBitmap hands target a Bitmap, else a GlideDrawable. */
    void into(Target target, boolean asBitmap) {
        this.target = target;
        this.asBitmap = asBitmap;
        if (target instanceof GlideDrawableImageViewTarget) {
            view = ((GlideDrawableImageViewTarget) target).getView();
            Glide.show(view, this);
            // The current or layout-param size is taken at once, while Glide 3 waits for layout
            // when the view has no size yet; here an unknown size falls back to the screen size in
            // decode.
            width = size(view.getWidth(), view.getLayoutParams() != null ? view.getLayoutParams().width : 0);
            height = size(view.getHeight(), view.getLayoutParams() != null ? view.getLayoutParams().height : 0);
        }
        target.onLoadStarted(drawable(placeholderId));
        if (model == null || "".equals(model)) {
            fail(new IllegalArgumentException("Nothing to load"));
            return;
        }
        final String key = key();
        Bitmap cached = skipMemoryCache ? null : Glide.get(context).memory.get(key);
        if (cached != null) {
            deliver(cached, false);
            return;
        }
        manager.start(() -> {
            try {
                byte[] data = source();
                // Glide 3 runs a thumbnail as a separate request sized by the multiplier; here it
                // is decoded from the same bytes, and only when the view's size is known.
                if (thumbnail > 0f && thumbnail < 1f && width > 0 && height > 0) {
                    final Bitmap small = shape(decode(data, (int) (width * thumbnail), (int) (height * thumbnail)));
                    Glide.onMainThread(() -> deliver(small, false));
                }
                final Bitmap result = shape(decode(data, width, height));
                if (!skipMemoryCache) {
                    Glide.get(context).memory.put(key, result);
                }
                Glide.onMainThread(() -> deliver(result, fade));
            } catch (final Exception e) {
                Glide.onMainThread(() -> fail(e));
            }
        });
    }

    /** Plays a GIF in view; a source that is no GIF is shown as a still image. */
    void gifInto(final ImageView imageView) {
        target = new GlideDrawableImageViewTarget(imageView);
        view = imageView;
        Glide.show(view, this);
        target.onLoadStarted(drawable(placeholderId));
        // GIF loads here skip the memory cache, centerCrop and the transformations, which Glide 3
        // also applies to GIFs.
        manager.start(() -> {
            try {
                final byte[] data = source();
                Glide.onMainThread(() -> {
                    if (!current()) {
                        return;
                    }
                    Movie movie = Movie.decodeByteArray(data, 0, data.length);
                    if (movie != null && movie.duration() > 0) {
                        imageView.setImageDrawable(new MovieDrawable(movie));
                        return;
                    }
                    // Glide 3's asGif fails the load when the data is not a GIF, rather than
                    // showing it as a still.
                    Bitmap still = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (still != null) {
                        imageView.setImageBitmap(still);
                    } else {
                        fail(new IOException("Cannot decode " + model));
                    }
                });
            } catch (final Exception e) {
                Glide.onMainThread(() -> fail(e));
            }
        });
    }

    private boolean current() {
        return !manager.gone() && (view == null || Glide.shows(view, this));
    }

    @SuppressWarnings("unchecked")
    private void deliver(Bitmap bitmap, boolean animate) {
        // Results of a load for a destroyed activity or of a replaced load are dropped only once
        // the work is done, while Glide 3 cancels such requests.
        if (!current()) {
            return;
        }
        if (asBitmap) {
            target.onResourceReady(bitmap, null);
        } else {
            target.onResourceReady(new GlideDrawable(context.getResources(), bitmap), animate ? FADE : null);
        }
    }

    private void fail(Exception e) {
        if (current()) {
            target.onLoadFailed(e, drawable(errorId != 0 ? errorId : placeholderId));
        }
    }

    private Drawable drawable(int id) {
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /** A laid-out size, else a fixed layout size, else 0 (unknown). */
    private static int size(int laidOut, int param) {
        if (laidOut > 0) {
            return laidOut;
        }
        return param > 0 ? param : 0;
    }

    private String key() {
        StringBuilder key = new StringBuilder(String.valueOf(model))
                .append('|').append(width).append('x').append(height).append('|').append(centerCrop);
        for (BitmapTransformation transform : transforms) {
            key.append('|').append(transform.getId());
        }
        return key.toString();
    }

    private byte[] source() throws IOException {
        if (model instanceof byte[]) {
            return (byte[]) model;
        }
        if (model instanceof Integer) {
            return read(context.getResources().openRawResource((Integer) model));
        }
        if (model instanceof File) {
            return read(new FileInputStream((File) model));
        }
        if (model instanceof Uri) {
            return read(context.getContentResolver().openInputStream((Uri) model));
        }
        String s = model instanceof URL ? model.toString() : String.valueOf(model);
        if (s.startsWith("http://") || s.startsWith("https://")) {
            return download(s);
        }
        if (s.startsWith("content:") || s.startsWith("file:") || s.startsWith("android.resource:")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(s));
            if (in == null) {
                throw new IOException("Cannot open " + s);
            }
            return read(in);
        }
        return read(new FileInputStream(s));
    }

    private byte[] download(String url) throws IOException {
        File cached = null;
        // Nothing of the transformed result is written to disk here, while Glide 3 keeps it there
        // for RESULT, its default, and ALL.
        if (strategy.cacheSource()) {
            cached = new File(new File(context.getCacheDir(), "glide"), sha1(url));
            if (cached.isFile()) {
                return read(new FileInputStream(cached));
            }
        }
        Response response = Glide.get(context).http().newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] data = response.body().bytes();
            if (cached != null && (cached.getParentFile().isDirectory() || cached.getParentFile().mkdirs())) {
                File part = new File(cached.getPath() + ".part");
                FileOutputStream out = new FileOutputStream(part);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
                part.renameTo(cached);
            }
            return data;
        } finally {
            response.close();
        }
    }

    private static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes with the largest power-of-two subsampling that keeps both sides at least w x h. */
    private Bitmap decode(byte[] data, int w, int h) throws IOException {
        if (view != null && (w <= 0 || h <= 0)) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            w = metrics.widthPixels;
            h = metrics.heightPixels;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        if (w > 0 && h > 0) {
            while (options.outWidth / (sample * 2) >= w && options.outHeight / (sample * 2) >= h) {
                sample *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        return bitmap;
    }

    private Bitmap shape(Bitmap bitmap) {
        // Without centerCrop no scaling is done here, while Glide 3 fits an ImageView's image with
        // fitCenter or centerCrop according to its scale type.
        if (centerCrop && width > 0 && height > 0) {
            bitmap = centerCrop(bitmap, width, height);
        }
        for (BitmapTransformation transform : transforms) {
            bitmap = transform.transform(bitmap, width, height);
        }
        return bitmap;
    }

    /** Scales src to cover w x h and cuts off what lies outside, keeping the centre. */
    private static Bitmap centerCrop(Bitmap src, int w, int h) {
        if (src.getWidth() == w && src.getHeight() == h) {
            return src;
        }
        float scale = Math.max((float) w / src.getWidth(), (float) h / src.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - src.getWidth() * scale) / 2f, (h - src.getHeight() * scale) / 2f);
        Bitmap out = Bitmap.createBitmap(w, h, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return out;
    }
}
