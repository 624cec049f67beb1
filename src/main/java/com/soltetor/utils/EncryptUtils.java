/*
 * encrypt and decrypt are inverses over one fixed key and the AES/ECB/PKCS5Padding transformation;
 * HttpRequest uses encrypt for its form field.
 */
package com.soltetor.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 与服务器交换的 encrypt 字段：AES 加密后 Base64 编码
 */
public class EncryptUtils {
	private static final SecretKeySpec KEY = new SecretKeySpec("soltetor-app-key".getBytes(StandardCharsets.UTF_8), "AES");

	public static String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, KEY);
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, KEY);
		// Bad Base64, or text not made with this key, throws, which callers see as a plain
		// Exception.
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
	}
}
