package com.tencent.mtt.spcialcall;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SpecialCallUtility {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/** The MD5 digest of data, or null when the platform has no MD5. */
	public static byte[] getMD5(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	/** Two upper-case hex digits a byte; "" for null. */
	public static String byteToHexString(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return sb.toString();
	}
}
