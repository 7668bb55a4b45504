/*
 * A key and a string value, as passed to FormBody for form encoding.
 */
package com.netease.http.request;

public interface Pair {
	String getKey();

	String getValue();
}
