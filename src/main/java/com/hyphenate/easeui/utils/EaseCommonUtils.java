/*
 * Static helpers with no shared state beyond two fixed tables. setUserInitialLetter picks a name,
 * and getInitialLetter returns the upper-case ASCII letter it starts with. Any other first
 * character goes to pinyinInitial, which encodes it as GB2312 and finds which range of
 * PINYIN_BOUNDARIES its two-byte code falls in. Any miss yields '#'.
 */
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseUser;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the chat views: network state, the top activity, and the letter a contact is sorted
 * under.
 */
public class EaseCommonUtils {

    /**
     * First GB2312 code of the level-one Chinese characters read with each initial, in the order of
     * PINYIN_LETTERS; the last entry closes the range of 'Z'.
     */
    private static final int[] PINYIN_BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
            0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    };
    /**
     * 23 letters against 24 boundaries, so index i+1 in pinyinInitial never runs past the array.
     * I, U and V have no entry, as no Mandarin syllable begins with them.
     */
    private static final char[] PINYIN_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    /**
     * Whether the device has a network connection.
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network or when it is not available or not connected, as
        // well as for a null context or service.
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * @return the class name of the activity on top of this app's task, or "" when unknown
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getClassName();
    }

    /**
     * Sets the letter the contact list sorts the user under: the upper-case first letter of the
     * shown name (or of the user name when there is none), the initial of its reading when it
     * starts with a Chinese character, and "#" for anything else.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String name = !TextUtils.isEmpty(user.getNick()) ? user.getNick() : user.getUsername();
        user.setInitialLetter(getInitialLetter(name));
    }

    private static String getInitialLetter(String name) {
        final String defaultLetter = "#";
        if (TextUtils.isEmpty(name)) {
            return defaultLetter;
        }
        // Leading spaces are skipped, e.g. '  bob' gives 'B'. A name of only spaces yields ' ',
        // which falls through to '#'.
        char first = name.trim().isEmpty() ? ' ' : name.trim().charAt(0);
        // Only ASCII letters are taken as they are; 'é' or a Greek letter goes on to pinyinInitial
        // and ends as '#'.
        if (Character.isLetter(first) && first < 0x80) {
            return String.valueOf(first).toUpperCase(Locale.ENGLISH);
        }
        char letter = pinyinInitial(first);
        return letter == 0 ? defaultLetter : String.valueOf(letter);
    }

    /**
     * @return the initial of a level-one Chinese character, or 0 for any other character
     */
    private static char pinyinInitial(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return 0;
        }
        // A character GB2312 cannot encode comes out as a single replacement byte, so the length
        // check sends it to 0.
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length != 2) {
            return 0;
        }
        // Combines the two bytes high byte first; & 0xFF keeps a negative byte from filling the
        // upper bits with ones.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        for (int i = 0; i < PINYIN_LETTERS.length; i++) {
            if (code >= PINYIN_BOUNDARIES[i] && code < PINYIN_BOUNDARIES[i + 1]) {
                return PINYIN_LETTERS[i];
            }
        }
        // Codes below the first boundary or at or above the last one fall outside every range and
        // give 0.
        return 0;
    }
}
