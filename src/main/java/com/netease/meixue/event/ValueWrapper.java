/*
 * Immutable wrapper of one string value, read through getValue.
 */
package com.netease.meixue.event;

public class ValueWrapper {
    private final String value;

    public ValueWrapper(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
