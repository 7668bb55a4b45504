/*
 * Unchecked exception with an optional message and cause, built with the standard RuntimeException
 * constructors.
 */
package com.netease.loginapi.core;

public class SdkException extends RuntimeException {
    public SdkException() {
    }

    public SdkException(String msg) {
        super(msg);
    }

    public SdkException(String msg, Throwable cause) {
        super(msg, cause);
    }


}
