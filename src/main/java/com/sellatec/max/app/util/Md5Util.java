/*
 * Hashes the string's bytes in the platform default charset with MD5 and returns 32 uppercase hex
 * digits, or null if MD5 is unavailable.
 */
package com.sellatec.max.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * JAVA实现MD5加密，结果为大写十六进制
 */
public class Md5Util {

    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking makes each byte unsigned, so -1 becomes FF, and 10 is padded to 0A.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
        	}
        	hex.append(Integer.toHexString(b & 0xFF).toUpperCase());
		}
		return hex.toString();
	}

}
