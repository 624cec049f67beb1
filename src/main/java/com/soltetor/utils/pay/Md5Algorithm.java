/*
 * One shared signer; getInstance returns the same object every time.
 */
package com.soltetor.utils.pay;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5签名：对 待签名串&key=商户密钥 取MD5，小写十六进制
 */
public class Md5Algorithm {
	private static final Md5Algorithm instance = new Md5Algorithm();

	public static Md5Algorithm getInstance() {
		return instance;
	}

	public String sign(String content, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Signing a=1 with key k hashes a=1&key=k as UTF-8.
			byte[] bytes = digest.digest((content + "&key=" + key).getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking gives an unsigned byte and %02x pads it, so the result is 32 lowercase
				// hex characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			// Callers get an empty string if MD5 is unavailable.
			return "";
		}
	}
}
