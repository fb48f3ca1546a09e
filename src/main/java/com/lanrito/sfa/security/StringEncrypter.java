/*
 * Encrypts and decrypts strings with a secret key built from text, carries ciphertext as Base64,
 * and wraps every failure in EncryptionException.
 */
package com.lanrito.sfa.security;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class StringEncrypter {

	private Cipher cipher;
	private SecretKey key;

	public StringEncrypter(String scheme, String keyText)
			throws EncryptionException {
		try {
			// DESedeKeySpec needs at least 24 key bytes, so a shorter key such as the 9-byte "too
			// short" fails here.
			key = SecretKeyFactory.getInstance(scheme).generateSecret(
					new DESedeKeySpec(keyText.getBytes(StandardCharsets.UTF_8)));
			cipher = Cipher.getInstance(scheme);
		} catch (Exception e) {
			throw new EncryptionException(e);
		}
	}

	public String encrypt(String text) throws EncryptionException {
		try {
			// The single cipher is re-initialized on every call, which lets encrypt and decrypt
			// alternate on the same instance.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64.getEncoder().encodeToString(
					cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new EncryptionException(e);
		}
	}

	public String decrypt(String text) throws EncryptionException {
		try {
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Input that is not Base64 or not valid ciphertext throws here and surfaces as
			// EncryptionException.
			return new String(cipher.doFinal(Base64.getDecoder().decode(text)),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new EncryptionException(e);
		}
	}

	public static class EncryptionException extends Exception {

		public EncryptionException(Throwable cause) {
			super(cause);
		}
	}
}
