/*
 * Immutable wrapper around one name string, read through getName.
 */
package com.netease.meixue.event;

public class NameWrapper {
    private final String name;

    public NameWrapper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
