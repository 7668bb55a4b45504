/*
 * Wraps an HttpURLConnection as an HttpResponse. getBody reports the status code and message,
 * getHeader reads the whole response stream as text, and getHeaders flattens the header map into
 * name and value entries. All of them share the one connection, and close disconnects it, so close
 * goes after every read.
 */
package com.netease.http.request.impl;

import com.netease.http.request.HttpResponse;
import com.netease.http.request.NameValuePair;
import com.netease.http.request.entity.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Response over an open HttpURLConnection. Its callers read the body as text through
 * getHeader(charset).
 */
public class HttpUrlResponse implements HttpResponse {
	private final HttpURLConnection connection;

	public HttpUrlResponse(HttpURLConnection connection) {
		this.connection = connection;
	}

	@Override
	public ResponseBody getBody() {
		try {
			// An IOException while reaching the server does not escape; it becomes code -1 with
			// the exception's message.
			return new ResponseBody(connection.getResponseCode(), connection.getResponseMessage());
		} catch (IOException e) {
			return new ResponseBody(-1, e.getMessage());
		}
	}

	@Override
	public String getHeader(String charset) throws IOException {
		// A status of 400 or above reads the error stream, so the body of, say, a 404 comes back
		// as text instead of getInputStream throwing.
		InputStream in = connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST
				? connection.getErrorStream() : connection.getInputStream();
		// getErrorStream can be null when the server sent no body, and that case yields an empty
		// string.
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Bytes are decoded only once the whole body is buffered, so a multi-byte character
			// split across two 4096-byte reads still decodes correctly.
			return out.toString(charset);
		} finally {
			in.close();
		}
	}

	@Override
	public List<NameValuePair> getHeaders() {
		List<NameValuePair> headers = new ArrayList<NameValuePair>();
		for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
			// HttpURLConnection files the status line under a null key; skipping it keeps only
			// real headers.
			if (entry.getKey() == null) {
				continue;
			}
			// A header with several values gives one HeaderEntry per value, in the order of the
			// map's list.
			for (String value : entry.getValue()) {
				headers.add(new HeaderEntry(entry.getKey(), value));
			}
		}
		return headers;
	}

	@Override
	public void close() {
		connection.disconnect();
	}
}
