package com.netease.meixue.data.exception;

/**
 * An error answer from the API: the server's result code and its message.
 */
public class ApiException extends RuntimeException {

    public int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        super(message);
    }
}
