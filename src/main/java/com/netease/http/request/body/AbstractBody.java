/*
 * Shared header state for bodies: content type and encoding are held as ready-made header pairs,
 * and chunked defaults to false. Subclasses supply the bytes, the length and repeatability.
 */
package com.netease.http.request.body;

import com.netease.http.request.HttpBody;
import com.netease.http.request.NameValuePair;
import com.netease.http.request.impl.HeaderEntry;

public abstract class AbstractBody implements HttpBody {
	protected boolean chunked;
	protected NameValuePair contentType;
	protected NameValuePair contentEncoding;

	protected AbstractBody() {
		super();
	}

	public void setContentType(NameValuePair contentType) {
		this.contentType = contentType;
	}

	/**
	 * A null string clears the type; otherwise it becomes a Content-Type header pair, and
	 * setContentEncodingText does the same for Content-Encoding.
	 */
	public void setContentTypeText(String contentType) {
		setContentType(contentType != null ? new HeaderEntry("Content-Type",contentType) : null);
	}

	public void setChunked(boolean chunked) {
		this.chunked = chunked;
	}

	@Override
	public boolean isChunked() {
		return chunked;
	}

	public void setContentEncoding(NameValuePair contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	public void setContentEncodingText(String contentEncoding) {
		setContentEncoding(contentEncoding != null ? new HeaderEntry("Content-Encoding", contentEncoding) : null);
	}

	@Override
	public NameValuePair getContentType() {
		return contentType;
	}

	@Override
	public NameValuePair getContentEncoding() {
		return contentEncoding;
	}
}
