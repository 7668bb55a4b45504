package com.netease.meixue.data.exception;

/**
 * Wraps an error that a request ended with, so presenters can turn it into a message.
 */
public interface ErrorBundle {
    Exception getException();
}
