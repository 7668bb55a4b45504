/*
 * Unchecked exception that only wraps another throwable as its cause.
 */
package com.netease.loginapi.model.exception;

public class SdkWrapException extends RuntimeException {
    public SdkWrapException(Throwable throwable) {
        super(throwable);
    }
}
