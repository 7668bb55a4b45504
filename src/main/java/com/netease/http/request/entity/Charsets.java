/*
 * Shared UTF-8 charset; the private constructor keeps the class from being instantiated.
 */
package com.netease.http.request.entity;

import java.nio.charset.Charset;

public final class Charsets {
	public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

	private Charsets() {
	}
}
