package com.netease.cloud.nos.android.core;

/**
 * Outcome of one upload: the HTTP code and the server's answer (JSON text, or the error text).
 */
public class CallRet {
	private final int httpCode;
	private final String response;

	public CallRet(int httpCode, String response) {
		this.httpCode = httpCode;
		this.response = response;
	}

	public int getHttpCode() {
		return httpCode;
	}

	public String getResponse() {
		return response;
	}
}
