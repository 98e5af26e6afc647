/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external cache directory. getTotalCacheSize sums both trees with the recursive getFolderSize
 * and turns the byte count into text with getFormatSize. clearAllCache removes both trees with the
 * recursive deleteDir. Both methods test the storage state the same way, so the size and the
 * clearing cover the same directories.
 */
package com.selterel.seefood.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches: the internal cache directory (images, http cache) and
 * the external one when storage is mounted.
 */
public class CacheDataManager {

    /**
     * @return the size of the caches as text, e.g. "0Byte", "12.5KB", "3.27MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything in the caches.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the directory's contents and then the directory itself.
     */
    private static boolean deleteDir(File dir) {
        // getExternalCacheDir can return null, and that case ends here with false.
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    // Children are deleted first because File.delete removes only empty
                    // directories. The first failure stops the walk and is passed upward, leaving
                    // the remaining files in place.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
        }
        // This removes the directory itself as well; clearAllCache ignores the result.
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        // A null or missing file counts as 0 bytes, so an absent external cache adds nothing to
        // the total.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Each unit step divides by 1024, and the first result below 1024 picks the unit. Example:
        // 1000 bytes is under 1 KB and shows as 1000Byte, while 12800 bytes gives 12.5 KB and
        // shows as 12.50KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // setScale(2, HALF_UP) always prints two decimals, so 3.2749 MB becomes 3.27MB.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
