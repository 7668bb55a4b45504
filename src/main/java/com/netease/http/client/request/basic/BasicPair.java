/*
 * Immutable key and value pair for a form field; either may be null.
 */
package com.netease.http.client.request.basic;

import com.netease.http.request.Pair;

/**
 * One form field: key and value.
 */
public class BasicPair implements Pair {
	private final String key;
	private final String value;

	public BasicPair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public String getValue() {
		return value;
	}
}
