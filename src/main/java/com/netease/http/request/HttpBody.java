/*
 * Contract a request body meets so PostRequest can set its headers, choose a streaming mode and
 * write it.
 */
package com.netease.http.request;

import java.io.IOException;
import java.io.OutputStream;

public interface HttpBody {

	void writeTo(OutputStream outputStream) throws IOException;

	boolean isChunked();

	long getContentLength();

	NameValuePair getContentType();

	NameValuePair getContentEncoding();

	boolean isRepeatable();
}
