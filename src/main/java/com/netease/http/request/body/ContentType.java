/*
 * Immutable Content-Type value. create() resolves the charset by name, and toString writes the
 * header text.
 */
package com.netease.http.request.body;

import java.nio.charset.Charset;

/**
 * A MIME type with an optional charset, written as the Content-Type header value.
 */
public final class ContentType {
	public static final ContentType TEXT_PLAIN = create("text/plain", "utf-8");

	private final String mimeType;
	private final Charset charset;

	private ContentType(String mimeType, Charset charset) {
		this.mimeType = mimeType;
		this.charset = charset;
	}

	public static ContentType create(String mimeType, String charset) {
		// A null charset means none; Charset.forName throws on an unknown or malformed name.
		return new ContentType(mimeType, charset != null ? Charset.forName(charset) : null);
	}

	public String getMimeType() {
		return mimeType;
	}

	public Charset getCharset() {
		return charset;
	}

	@Override
	public String toString() {
		// Writes the charset's canonical name, so TEXT_PLAIN prints "text/plain; charset=UTF-8".
		return charset != null ? mimeType + "; charset=" + charset.name() : mimeType;
	}
}
