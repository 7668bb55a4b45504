package com.netease.cloud.nos.android.exception;

/**
 * An upload was asked for with a missing or unusable parameter.
 */
public class InvalidParameterException extends Exception {

	public InvalidParameterException(String message) {
		super(message);
	}
}
