/*
 * Runs a request. Headers from the config and from this client are copied onto the request, and
 * the request opens and configures its connection. A POST body is then written to the connection's
 * output stream, and the connection is wrapped as the response.
 */
package com.netease.http.request;

import com.netease.http.request.impl.HttpUrlResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class HttpClient {

	private HttpConfig config;
	private List<NameValuePair> headers;

	public HttpClient() {
		this(null);
	}

	public HttpClient(HttpConfig config) {
		this.config = config == null ? new HttpConfig() : config;
	}

	public HttpClient addHeaders(List<NameValuePair> headers) {
		if (headers != null) {
			if (this.headers == null)
				this.headers = new ArrayList<NameValuePair>(10);
			this.headers.addAll(headers);
		}
		return this;
	}

	public HttpResponse execute(HttpRequest request) throws IOException {
		if (config != null && config.getHeaders() != null)
			request.addHeaders(config.getHeaders());
		// The headers go onto the request object itself, so running the same request again adds
		// them a second time.
		request.addHeaders(headers);
		HttpURLConnection connection = request.openConnection(config);

		if (request.getMethod() == HttpMethod.POST) {
			OutputStream stream = connection.getOutputStream();
			request.writeBody(stream);
		}
		return new HttpUrlResponse(connection);
	}

	public HttpConfig getConfig() {
		return config;
	}

	public void setConfig(HttpConfig config) {
		this.config = config;
	}

}
