package com.netease.mobrcsec;

/**
 * Failure of the risk-control SDK, identified by a numeric code.
 */
public class SecException extends Exception {
	private final int code;

	public SecException(int code) {
		super("SecException code:" + code);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
