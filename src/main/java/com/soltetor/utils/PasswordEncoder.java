/*
 * Hashes the UTF-8 password with MD5 into lowercase hex.
 */
package com.soltetor.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 密码在发送和保存前编码为 MD5 十六进制串
 */
public class PasswordEncoder {

	public static String encode(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
			// Signum 1 keeps the number positive and %032x restores leading zeros, so the result
			// is always 32 characters.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
