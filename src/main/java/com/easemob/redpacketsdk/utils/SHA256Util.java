/*
 * Hashes the text's UTF-8 bytes and spells each of the 32 digest bytes as two hex digits, high
 * half first. A null text throws NullPointerException.
 */
package com.easemob.redpacketsdk.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a text, as 64 lower-case hex digits; used for pay passwords.
 */
public class SHA256Util {

    public static String SHA256(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask clears the sign bits Java copies in on the shift: byte 0xA3 is -93, -93
                // >> 4 is -6, and -6 & 0xf is 10, so the byte is written as a then 3.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform has SHA-256 and UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
