/*
 * Encrypts text with AES-GCM under KEY into one Base64 line: a random 12-byte IV, then the
 * ciphertext with its 16-byte tag. decrypt splits that line apart again.
 */
package es.cyrirex.inf.sel.mi.fbrake.desktop.util.security;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// Cifrado simetrico (AES) con la clave de fBrake; el resultado es una sola linea en Base64
public class Security {

	private static final byte[] KEY = "fBrake-Security!".getBytes(StandardCharsets.UTF_8);
	private static final int IV_LENGTH = 12;

	public Security() {
	}

	public static String encrypt(String text) throws GeneralSecurityException {
		byte[] iv = new byte[IV_LENGTH];
		// A new random IV on each call makes equal texts encrypt differently; GCM must never reuse
		// an IV under one key.
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, iv));
		byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
		// Example: 5 bytes of text become 21 bytes with the tag, 33 with the IV, and 44 Base64
		// characters.
		return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array());
	}

	public String decrypt(String text) throws GeneralSecurityException {
		byte[] data = Base64.getDecoder().decode(text.trim());
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, data, 0, IV_LENGTH));
		// doFinal checks the tag and throws AEADBadTagException if the data was altered or was not
		// produced by encrypt.
		return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
	}
}
