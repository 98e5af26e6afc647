/*
 * Computes MD5 digests as 32-character lowercase hex. A String is hashed through encrypt and then
 * encode; an InputStream is digested in 1 KB chunks and formatted in one step.
 */
package com.selterel.seefood.utils;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	public static String md5(String pwd) {
		return encode(encrypt(pwd));
	}

	public static String md5(InputStream inputStream) throws IOException,
			NoSuchAlgorithmException {
		MessageDigest messageDigest = MessageDigest.getInstance("md5");
		int len;
		byte[] buffer = new byte[1024];
		while ((len = inputStream.read(buffer)) != -1) {
			messageDigest.update(buffer, 0, len);
		}
		// Closes the caller's stream once it has been fully read.
		inputStream.close();
		// %032x pads the unsigned BigInteger with leading zeros, so a digest starting with zero
		// bytes still gives 32 characters.
		return String.format("%032x", new BigInteger(1, messageDigest.digest()));
	}

	public static byte[] encrypt(String pwd) {
		try {
			MessageDigest digest = MessageDigest.getInstance("md5");
			// ISO8859-1 covers only chars up to U+00FF; any other char becomes '?' before hashing.
			digest.update(pwd.getBytes("ISO8859-1"));
			return digest.digest();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String encode(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		try {
			// Reads exactly 16 bytes, the MD5 length. A shorter array throws inside the loop, the
			// exception is printed, and the partial hex is returned.
			for (int i = 0; i < 16; i++) {
				// Adds a leading zero for bytes below 0x10 so each byte always takes two hex
				// digits.
				if ((bytes[i] & 0xff) < 0x10)
					sb.append("0");
				sb.append(Long.toString(bytes[i] & 0xff, 16));
			}
		} catch (Exception e) {
			System.out.println(e);
		}
		return sb.toString();
	}

}
