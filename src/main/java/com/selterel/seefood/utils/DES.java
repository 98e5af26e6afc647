/*
 * Encrypts and decrypts UTF-8 text with DES in CBC mode with PKCS5 padding, passing ciphertext
 * around as Base64 text through the app's own Base64 class. The password overloads derive a key
 * with getKey and delegate to the Key overloads, which create a fresh Cipher on each call. Every
 * call uses the same constant IV from VECTOR. A round trip therefore succeeds only when encrypt
 * and decrypt get the same password.
 */
package com.selterel.seefood.utils;

import com.selterel.seefood.alipay.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES {
    public static final String CIPHER_ALGORITHM = "DES/CBC/PKCS5Padding";
    private static final String encoding = "UTF-8";
    /**
     * An 8-byte IV, matching the DES block size, shared by every encrypt and decrypt call.
     */
    private static final AlgorithmParameterSpec VECTOR = new IvParameterSpec(new byte[]{0x12, 0x34, 0x56,
                (byte) 0x78, (byte) 0x90, (byte) 0xab, (byte) 0xcd, (byte) 0xef});

    public static String decrypt(String encrypted, String password) throws
                    UnsupportedEncodingException, InvalidAlgorithmParameterException,
                    InvalidKeyException,
                    NoSuchAlgorithmException,
                    InvalidKeySpecException,
                    BadPaddingException,
                    IllegalBlockSizeException,
                    NoSuchPaddingException {
        return decrypt(encrypted, getKey(password));
    }

    public static String decrypt(String encrypted, Key key) throws
                    UnsupportedEncodingException,
                    InvalidAlgorithmParameterException,
                    InvalidKeyException,
                    NoSuchAlgorithmException,
                    BadPaddingException,
                    IllegalBlockSizeException,
                    NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, VECTOR);
        // The Base64 text is decoded first. A wrong key or altered ciphertext usually surfaces as
        // BadPaddingException at doFinal.
        byte[] result = cipher.doFinal(Base64.decode(encrypted));
        // Decoded as UTF-8 to mirror the encoding used by encrypt.
        return new String(result, encoding);
    }

    public static String encrypt(String content, String password) throws
                    UnsupportedEncodingException,
                    InvalidAlgorithmParameterException,
                    InvalidKeyException,
                    NoSuchAlgorithmException,
                    InvalidKeySpecException,
                    BadPaddingException,
                    IllegalBlockSizeException,
                    NoSuchPaddingException {
        return encrypt(content, getKey(password));
    }

    public static String encrypt(String content, Key key) throws
                    UnsupportedEncodingException,
                    InvalidAlgorithmParameterException,
                    InvalidKeyException,
                    NoSuchAlgorithmException,
                    BadPaddingException,
                    IllegalBlockSizeException,
                    NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key, VECTOR);
        // Padding grows the output to the next multiple of 8 bytes before Base64: 5 bytes pad to
        // 8, and exactly 8 bytes pad to 16.
        return Base64.encode(cipher.doFinal(content.getBytes(encoding)));
    }

    public static Key getKey(String password) throws
                    UnsupportedEncodingException,
                    InvalidKeyException,
                    NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses only the first 8 bytes of the UTF-8 password. Longer passwords sharing
        // those bytes give the same key, and fewer than 8 bytes throws InvalidKeyException.
        DESKeySpec DESKey = new DESKeySpec(password.getBytes(encoding));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(DESKey);
    }

}
