/*
 * Immutable status code and reason phrase of a response, e.g. 404 and "Not Found".
 */
package com.netease.http.request.entity;

/**
 * Status line of a response.
 */
public class ResponseBody {
	private final int statusCode;
	private final String reasonPhrase;

	public ResponseBody(int statusCode, String reasonPhrase) {
		this.statusCode = statusCode;
		this.reasonPhrase = reasonPhrase;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getReasonPhrase() {
		return reasonPhrase;
	}
}
