// Stand-in for the maker's core utilities module (com.velratro.core), which can't be had.
package com.velratro.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/GCM with the key taken from the first 16 bytes of SHA-256 of the text key, so any key
 * length works and the same key always decrypts. Output: URL-safe Base64 of IV + ciphertext.
 */
public class AESUtil {

	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int IV_LENGTH = 12;
	private static final int TAG_BITS = 128;
	private static final SecureRandom RANDOM = new SecureRandom();

	public static String AESEncode(String content, String key) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, iv));
		byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
		byte[] out = new byte[IV_LENGTH + encrypted.length];
		System.arraycopy(iv, 0, out, 0, IV_LENGTH);
		System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
	}

	/** Throws if content is not text made by AESEncode with the same key (or was altered). */
	public static String AESDncode(String content, String key) throws GeneralSecurityException {
		if (content == null) {
			throw new GeneralSecurityException("nothing to decrypt");
		}
		byte[] in;
		try {
			in = Base64.getUrlDecoder().decode(content.trim());
		} catch (IllegalArgumentException e) {
			throw new GeneralSecurityException("not Base64 text", e);
		}
		if (in.length <= IV_LENGTH) {
			throw new GeneralSecurityException("encrypted text too short");
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
		byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
		return new String(plain, StandardCharsets.UTF_8);
	}

	private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
	}
}
