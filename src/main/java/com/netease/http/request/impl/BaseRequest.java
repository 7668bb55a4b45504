package com.netease.http.request.impl;

import com.netease.http.request.NameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a request's headers in the order they were added; a null header is skipped.
 */
public abstract class BaseRequest {
	private final List<NameValuePair> headers = new ArrayList<NameValuePair>();

	public void addHeader(NameValuePair header) {
		if (header != null) {
			headers.add(header);
		}
	}

	public void addHeader(String name, String value) {
		addHeader(new HeaderEntry(name, value));
	}

	public List<NameValuePair> getHeaders() {
		return headers;
	}
}
