/*
 * Response returned by HttpClient.execute, giving headers by name or in full, the body, and close.
 */
package com.netease.http.request;

import com.netease.http.request.entity.ResponseBody;

import java.io.IOException;

public interface HttpResponse extends HeaderSource{

	ResponseBody getBody();

	String getHeader(String key) throws IOException;

	void close();

}
