/*
 * Builds form-encoded text by URL-encoding each key and value in the given charset and joining the
 * pairs with '&'.
 */
package com.netease.http.request.util;

import com.netease.http.request.Pair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * application/x-www-form-urlencoded text of key and value pairs; a null value is sent empty.
 */
public final class FormEncoder {
	private FormEncoder() {
	}

	public static String encode(List<? extends Pair> pairs, String charset) throws UnsupportedEncodingException {
		StringBuilder builder = new StringBuilder();
		if (pairs != null) {
			for (Pair pair : pairs) {
				// The separator goes before every pair except the first; a null or empty list
				// gives an empty string.
				if (builder.length() > 0) {
					builder.append('&');
				}
				builder.append(URLEncoder.encode(pair.getKey(), charset)).append('=');
				// The key and '=' are always written, so a pair with key a and no value gives
				// "a=".
				if (pair.getValue() != null) {
					builder.append(URLEncoder.encode(pair.getValue(), charset));
				}
			}
		}
		return builder.toString();
	}
}
