/*
 * Checked error, an IOException, raised when a request has no URL or its URL is not a valid URI.
 */
package com.netease.http.request;

import java.io.IOException;

public class HttpException extends IOException {
	private static final long serialVersionUID = -1262541762434225729L;

	public HttpException(String msg) {
		super(msg);
	}

	public HttpException(String msg, Throwable throwable) {
		super(msg, throwable);
	}
}
