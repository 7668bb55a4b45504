/*
 * Argument check that throws IllegalArgumentException naming the parameter that was null.
 */
package com.netease.http.request.util;

public final class Asserts {
	private Asserts() {
	}

	public static void notNull(Object value, String name) {
		if (value == null) {
			throw new IllegalArgumentException(name + " may not be null");
		}
	}
}
