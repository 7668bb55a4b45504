/*
 * POST request whose body, once set, adds its own headers and makes the connection send output,
 * with chunked or fixed-length streaming chosen from the body's settings.
 */
package com.netease.http.request;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;

public class PostRequest extends HttpRequest {

	private HttpBody body;

	public PostRequest() {
		super();
	}

	public PostRequest(String url) throws MalformedURLException {
		super(url);
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.POST;
	}

	/**
	 * Headers are taken when the body is set, so later changes to the body, such as
	 * setTransformer, do not reach them.
	 */
	public void setBody(HttpBody body) {
		this.body = body;
		if (body != null) {
			addHeader(body.getContentEncoding());
			addHeader(body.getContentType());
			addHeader("Content-Length", "" + body.getContentLength());
			if (body.isChunked()) {
				addHeader("Transfer-Encoding", "chunked");
			}
		}
	}

	@Override
	protected void configureConnection(HttpURLConnection connection, HttpConfig config) {
		super.configureConnection(connection, config);

		if (body != null) {
			connection.setDoOutput(true);
			if (body.isChunked() || body.getContentLength() < 0) {
				connection.setChunkedStreamingMode(0);
			}

			if (body.isRepeatable() && body.getContentLength() > 0) {
				// Fixed length applies only to repeatable bodies with a known positive size.
				connection.setFixedLengthStreamingMode((int) body.getContentLength());
			}
		}
	}

	@Override
	public HttpBody getBody() {
		return body;
	}

}
