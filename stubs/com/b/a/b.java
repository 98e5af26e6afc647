// Stand-in for an image compressor under the obfuscated name com.b.a.b (a Compressor-style
// library): a(Context) gives the compressor, a(File) writes a smaller JPEG copy of an image file
// (at most 720 x 1280 either way round, quality 80, upright per its EXIF orientation) into the
// cache under a name of its own and returns it. A file it cannot read as an image comes back
// unchanged.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class b {

    private static final int MAX_SHORT = 720;
    private static final int MAX_LONG = 1280;
    private static final int QUALITY = 80;

    private static b instance;

    private final Context context;

    private b(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b(context);
        }
        return instance;
    }

    public File a(File file) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return file;
            }
            int shortSide = Math.min(options.outWidth, options.outHeight);
            int longSide = Math.max(options.outWidth, options.outHeight);
            float scale = Math.min(1f, Math.min((float) MAX_SHORT / shortSide, (float) MAX_LONG / longSide));
            int sample = 1;
            while (shortSide / (sample * 2) >= shortSide * scale && longSide / (sample * 2) >= longSide * scale) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                return file;
            }
            Matrix matrix = new Matrix();
            float remaining = scale * sample;
            if (remaining < 1f) {
                matrix.postScale(remaining, remaining);
            }
            matrix.postRotate(rotation(file));
            if (!matrix.isIdentity()) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(context.getCacheDir(), "images");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return file;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            File out = File.createTempFile(base.length() >= 3 ? base + "_" : "img_" + base, ".jpg", dir);
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                stream.close();
            }
            return out;
        } catch (IOException | RuntimeException e) {
            return file;
        }
    }

    private static int rotation(File file) throws IOException {
        switch (new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
