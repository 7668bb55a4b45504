/*
 * Immutable header pair; toString gives the header line form, e.g. "x-nos-token: abc" for name
 * x-nos-token and value abc.
 */
package com.netease.http.request.impl;

import com.netease.http.request.NameValuePair;

/**
 * One header name and value.
 */
public class HeaderEntry implements NameValuePair {
	private final String name;
	private final String value;

	public HeaderEntry(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return name + ": " + value;
	}
}
