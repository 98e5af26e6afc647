/*
 * Static helpers over android.util.Base64: encode gives NO_WRAP output with no line breaks, and
 * decode turns null or invalid input into null instead of an exception.
 */
package com.selterel.seefood.alipay;

/**
 * Base64 text of bytes, on one line, and back.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] binaryData) {
        return android.util.Base64.encodeToString(binaryData, android.util.Base64.NO_WRAP);
    }

    /**
     * @return the bytes, or null when the text is not Base64
     */
    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // A malformed string ends here as null, so callers must check for null rather than
            // catch.
            return null;
        }
    }
}
