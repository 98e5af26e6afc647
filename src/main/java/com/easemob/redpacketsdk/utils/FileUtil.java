/*
 * A lazily created singleton whose paths all come from the context that RedPacket holds, so
 * RedPacket must have a context before anything here is used. Photos go under the app's external
 * files folder and the log under internal storage; nothing is cached, so every call works out its
 * path again.
 */
package com.easemob.redpacketsdk.utils;

import android.content.Context;

import com.easemob.redpacketsdk.RedPacket;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the red-packet SDK: the folder for ID card photos and the local log file.
 */
public class FileUtil {
    private static final String LOG_FILE_NAME = "rp_log.txt";

    private static FileUtil instance;

    /**
     * synchronized so that two threads calling at once cannot create two instances.
     */
    public static synchronized FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }

    private Context getContext() {
        return RedPacket.getInstance().getContext();
    }

    /**
     * Folder for photos taken by the camera; null when external storage is not available.
     */
    public File getImagePath() {
        return getContext().getExternalFilesDir("redpacket");
    }

    public String createImageName() {
        // Locale.US keeps the digits ASCII whatever the device language; two photos taken in the
        // same second get the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
    }

    public File getLogFile() {
        // Built fresh on each call; the file itself may not exist yet.
        return new File(getContext().getFilesDir(), LOG_FILE_NAME);
    }

    /**
     * Deletes the local log file, after it was uploaded.
     */
    public boolean deleteFile() {
        File file = getLogFile();
        // true when the file is gone afterwards: a file that does not exist counts as deleted,
        // otherwise delete's result is returned.
        return !file.exists() || file.delete();
    }
}
