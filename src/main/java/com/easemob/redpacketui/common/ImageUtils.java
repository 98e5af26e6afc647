/*
 * Turns an image file into a downsampled, rotated bitmap re-encoded to about 100 KB, and saves
 * bitmaps as JPEG files under timestamped names. loadScaledBitmap runs a bounds-only decode, then
 * readExifDegree, rotateBitmap and compressBitmap, in that order. saveBitmap calls buildImagePath
 * first because that call fills the static saveDirectory and saveFileName, which createImageFile
 * then reads. These statics are shared by every caller, so the latest call wins.
 */
package com.easemob.redpacketui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    public static String savedImagePath;
    /**
     * Directory and file name chosen by the latest buildImagePath call.
     */
    public static String saveDirectory;
    public static String saveFileName;

    /**
     * Rotates with filtering, and createBitmap sizes the result to the rotated bounds, so 90
     * degrees turns 480x800 into 800x480.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                bmp.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * Starts at JPEG quality 100 and drops by 10 each round. Size is counted in whole kilobytes by
     * integer division, so 103423 bytes reads as 100 and passes a maxSize of 100. The accepted
     * bytes are decoded into a new bitmap.
     */
    public static Bitmap compressBitmap(Bitmap bitMap, int maxSize) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int option = 100;
        bitMap.compress(Bitmap.CompressFormat.JPEG, option, output);

        // Lower the JPEG quality in steps of 10 until the data fits into maxSize kilobytes
        while(true) {
            if(output.toByteArray().length / 1024 <= maxSize) {
                ByteArrayInputStream input = new ByteArrayInputStream(output.toByteArray());
                return BitmapFactory.decodeStream(input, null, null);
            }

            output.reset();
            option -= 10;
            bitMap.compress(Bitmap.CompressFormat.JPEG, option, output);
        }
    }

    /**
     * The bounds-only decode reads just the dimensions. The sample factor is the truncated ratio
     * of width to 480 for landscape or height to 800 for portrait, e.g. 3000x2000 gives 6. Square
     * images and images within the limits keep factor 1.
     */
    public static Bitmap loadScaledBitmap(String path) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int DESIRED_WIDTH = 480;
        int DESIRED_HEIGHT = 800;
        int scaleFactor = 1;
        float realWidth = (float)opts.outWidth;
        float realHeight = (float)opts.outHeight;
        if(realWidth > realHeight && realWidth > (float)DESIRED_WIDTH) {
            scaleFactor = (int)(realWidth / (float)DESIRED_WIDTH);
        } else if(realWidth < realHeight && realHeight > (float)DESIRED_HEIGHT) {
            scaleFactor = (int)((float)opts.outHeight / (float)DESIRED_HEIGHT);
        }

        if(scaleFactor <= 0) {
            scaleFactor = 1;
        }

        opts.inSampleSize = scaleFactor;
        opts.inJustDecodeBounds = false;
        scaledBitmap = BitmapFactory.decodeFile(path, opts);
        Bitmap bmp = null;
        // Portrait bitmaps without an EXIF rotation are turned by 90 degrees
        if(scaledBitmap.getHeight() > scaledBitmap.getWidth()) {
            int degree = readExifDegree(path);
            if(degree == 0) {
                bmp = rotateBitmap(90, scaledBitmap);
            } else {
                bmp = rotateBitmap(degree, scaledBitmap);
            }
        } else {
            bmp = rotateBitmap(readExifDegree(path), scaledBitmap);
        }

        bmp = compressBitmap(bmp, 100);
        return bmp;
    }

    /**
     * Creates only the directory, not the file; the returned File just names path plus fileName.
     */
    public static File createImageFile(String path, String fileName) {
        ensureDirectory(path);
        File file = null;

        try {
            String filePath = path + File.separator + fileName;
            file = new File(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    @SuppressLint("SimpleDateFormat")
    public static String buildImagePath(Context context) {
        String timeStamp = (new SimpleDateFormat("yyyyMMddHHmmssSSS")).format(new Date());
        String path;
        // Uses the photo/images folder when external storage is mounted; otherwise a picture
        // folder under the app cache.
        if(isExternalStorageMounted()) {
            path = getPhotoDirectory() + File.separator + timeStamp + ".png";
            saveDirectory = getPhotoDirectory();
            saveFileName = timeStamp + ".png";
        } else {
            String outDirectory = context.getCacheDir() + "/picture";
            path = outDirectory + File.separator + timeStamp + ".png";
            saveDirectory = outDirectory;
            saveFileName = timeStamp + ".png";
        }
        return path;
    }

    public static String saveBitmap(Context context, Bitmap bm) {
        // Spaces are removed only from the returned path; the file itself is written to
        // saveDirectory and saveFileName as buildImagePath set them.
        savedImagePath = buildImagePath(context).replaceAll(" ", "");
        try {
            File file = createImageFile(saveDirectory, saveFileName);
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG at quality 30; an empty string comes back if compress reports false or
            // any exception is thrown.
            if(bm.compress(Bitmap.CompressFormat.JPEG, 30, fos)) {
                return savedImagePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    public static int readExifDegree(String filepath) {
        int degree = 0;

        try {
            ExifInterface exif = new ExifInterface(filepath);
            // EXIF orientation 3, 6 and 8 give 180, 90 and 270 degrees; other values, a missing
            // tag (default 1) or an IOException give 0.
            int orientation = exif.getAttributeInt("Orientation", 1);
            switch(orientation) {
                case 3:
                    degree = 180;
                    break;
                case 6:
                    degree = 90;
                    break;
                case 8:
                    degree = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static String getPhotoDirectory() {
        // Returns an empty string when external storage is not mounted; otherwise mkdirs creates
        // every missing level.
        String outDirectory = "";
        if(isExternalStorageMounted()) {
            outDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + "photo" + File.separator + "images";
            File outDir = new File(outDirectory);
            if(!outDir.exists()) {
                outDir.mkdirs();
            }
        }
        return outDirectory;
    }

    /**
     * mkdir creates only the last level, and any exception is swallowed; a failure shows up later
     * when saveBitmap's FileOutputStream throws and it returns an empty string.
     */
    public static void ensureDirectory(String path) {
        try {
            File dir = new File(path);
            if(!dir.exists()) {
                dir.mkdir();
            }
        } catch (Exception e) {
        }
    }
}
