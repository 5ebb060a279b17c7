package com.cyvolio.thundercore.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/**
	 * Lower-case hex MD5 over data followed by key. Client and server both sign with it.
	 */
	public static String getMD5(byte[] data, byte[] key) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		md.update(data);
		md.update(key);
		StringBuilder hex = new StringBuilder();
		for (byte b : md.digest()) {
			hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}
}
