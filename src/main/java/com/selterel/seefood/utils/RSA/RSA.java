/*
 * Encrypts a JSON string with an RSA public key stored in the app's assets and returns the
 * ciphertext as single-line Base64. getRSA_String reads the asset, decodes its Base64 text,
 * rebuilds the key through restorePublicKey, and then hands the key to encrypt. Any failure along
 * the way is logged and becomes an empty string.
 */
package com.selterel.seefood.utils.RSA;

import android.content.Context;
import android.util.Base64;

import com.selterel.seefood.utils.UiUtils;

import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSA {

    public static final String KEY_ALGORITHM = "RSA";
    /**
     * PKCS#1 v1.5 padding limits one call to the key's byte length minus 11, so a 2048-bit key
     * accepts at most 245 bytes of input.
     */
    public static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    public static byte[] encrypt(PublicKey publicKey, byte[] plainText) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] resultBytes = cipher.doFinal(plainText);
        return resultBytes;
    }

    public static String getRSA_String(String json){
        String result = "";
        try{
            Context context = UiUtils.getAppContext();

            InputStream  in = context.getAssets().open("rsa.public");
            byte[] data = new byte[in .available()];
            in .read(data);
            in .close();
            // 资源文件中的公钥是Base64文本，先解码再转换为PublicKey
            PublicKey publicKey = restorePublicKey(Base64.decode(data, Base64.DEFAULT));

            byte[] data1 = encrypt(publicKey,json.getBytes());
            // Base64.DEFAULT wraps its output with line breaks, so they are stripped to keep the
            // result on one line.
            result = (Base64.encodeToString(data1, Base64.DEFAULT)).replaceAll("\n","");

        }catch        (Exception e){
            UiUtils.showLog(e.toString());
            // Callers get an empty string instead of an exception, so they must check for it.
            result = "";
        }
       return result;
    }
    public static PublicKey restorePublicKey(byte[] bytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        return publicKey;
    }
}
