package com.netease.meixue.data.exception;

/**
 * Thrown when the requested user does not exist.
 */
public class UserNotFoundException extends Exception {
}
