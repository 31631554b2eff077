/*
 * Decrypts byte arrays through the Java Cryptography API, either with a transformation the caller
 * names or with AES/ECB/PKCS5Padding, and supplies a fixed AES key built from a literal byte
 * array; every decryption call creates its own Cipher, so calls share no cipher state.
 */
package com.sellatec.max.app.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
	/**
	 * Builds a new key object from the same literal bytes on each call, by way of buildKey.
	 */
	public static Key getKey() {
		// 16-byte AES key
		byte keyBytes[] = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00, 0x00,
				0x00, 0x00, 0x00, 0x00 };
		return buildKey(keyBytes);
	}

	private static Key buildKey(byte[] keyBytes) {
		return new SecretKeySpec(keyBytes, "AES");
	}

	public static byte[] decrypt(byte[] bytes, Key key)
			throws InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		return decryptWith(bytes, key, "AES/ECB/PKCS5Padding");
	}

	public static byte[] decryptWith(byte[] bytes, Key key,
			String transformation) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// An unknown transformation string fails here with NoSuchAlgorithmException or
		// NoSuchPaddingException, before any data is touched.
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(bytes);
	}
}
