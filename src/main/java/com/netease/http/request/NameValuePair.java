/*
 * A named string value, used for request and response headers.
 */
package com.netease.http.request;

public interface NameValuePair {

	String getName();

	String getValue();
}
