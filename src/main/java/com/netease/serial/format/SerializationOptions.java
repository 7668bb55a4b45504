/*
 * The object passed to serialize; includeNulls decides whether null fields still produce pairs.
 */
package com.netease.serial.format;

public interface SerializationOptions {
    boolean includeNulls();
}
