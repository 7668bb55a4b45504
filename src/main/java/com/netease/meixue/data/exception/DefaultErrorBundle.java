/*
 * Plain ErrorBundle: the exception passed to the constructor is kept in a final field and returned
 * unchanged; a null stays null.
 */
package com.netease.meixue.data.exception;

/**
 * ErrorBundle holding the exception as given.
 */
public class DefaultErrorBundle implements ErrorBundle {

    private final Exception exception;

    public DefaultErrorBundle(Exception exception) {
        this.exception = exception;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
