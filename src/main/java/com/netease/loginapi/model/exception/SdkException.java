/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package com.netease.loginapi.model.exception;

public class SdkException extends RuntimeException {
    public SdkException(String detailMessage) {
        super(detailMessage);
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }
}
