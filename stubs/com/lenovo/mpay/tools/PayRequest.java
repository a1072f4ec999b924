/*
 * Stand-in for the Lenovo pay SDK (com.lenovo.mpay): a pay request. Its params are joined into a
 * URL query string in the order added, followed by sign=MD5(query + "&key=" + key) in hex.
 */
package com.lenovo.mpay.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PayRequest {
	private static final String SIGN = "&sign=";

	private final StringBuilder mQuery = new StringBuilder();

	public void addParam(String name, Object value) {
		if (mQuery.length() > 0)
			mQuery.append('&');
		mQuery.append(name).append('=').append(value == null ? "" : encode(value.toString()));
	}

	public String genSignedUrlParamString(String key) {
		return mQuery + SIGN + sign(mQuery.toString(), key);
	}

	/** True when signed is a query string followed by the sign of that query with key. */
	public static boolean isLegalSign(String signed, String key) {
		int at = signed.lastIndexOf(SIGN);
		if (at < 0)
			return false;
		byte[] expected = sign(signed.substring(0, at), key).getBytes();
		return MessageDigest.isEqual(expected, signed.substring(at + SIGN.length()).getBytes());
	}

	private static String sign(String query, String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((query + "&key=" + key).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
