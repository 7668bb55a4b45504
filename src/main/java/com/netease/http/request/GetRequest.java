/*
 * Request type fixed to GET, with no body, since the inherited getBody returns null.
 */
package com.netease.http.request;

import java.net.MalformedURLException;

public class GetRequest extends HttpRequest {
	public GetRequest() {
		super();
	}

	public GetRequest(String url) throws MalformedURLException {
		super(url);
	}

	@Override
	public HttpMethod getMethod() {
		return HttpMethod.GET;
	}

}
