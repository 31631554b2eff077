package com.sina.weibo.sdk.c;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Weibo SDK's MD5 helper (obfuscated com.sina.weibo.sdk.c.b).
 */
public class b {

    /** The MD5 digest of the bytes, in lower-case hex. */
    public static String a(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
