/*
 * Wraps android.util.Base64 so binary data becomes one unbroken line of text that fits in a single
 * form parameter.
 */
package com.easemob.redpacketsdk.utils;

/**
 * Base64 (standard alphabet, padded, no line breaks) for binary data sent as text parameters.
 */
public class Base64 {

    /**
     * Returns null for null data (e.g. a photo that could not be read).
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // NO_WRAP leaves out the line breaks that the default flags add every 76 characters.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
