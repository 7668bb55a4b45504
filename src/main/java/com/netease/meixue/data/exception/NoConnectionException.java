package com.netease.meixue.data.exception;

/**
 * Thrown when a request cannot go out because the device has no network connection.
 */
public class NoConnectionException extends Exception {
}
