package com.netease.loginapi.util.json;

/**
 * Unchecked, so callers of JsonMapper need not declare it. The encode and parse exceptions extend
 * it.
 */
public class JsonException extends RuntimeException {

    /**
     * Default constructor.
     */
    public JsonException() {
        super();
    }

    /**
     * Parameterized constructor.
     *
     * @param s the detail message
     */
    public JsonException(final String s) {
        super(s);
    }

    public JsonException(final String detailMessage, final Throwable throwable) {
        super(detailMessage, throwable);
    }
}
