/*
 * Unchecked wrapper, used when setting up a TLS context for a custom trust manager fails.
 */
package com.netease.http.request;

public class HttpRuntimeException extends RuntimeException {
	private static final long serialVersionUID = -7662970546739836817L;

	public HttpRuntimeException(Throwable throwable) {
		super(throwable);
	}
}
