/*
 * Pairs a name with an int count in public, reassignable fields.
 */
package com.netease.meixue.event;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
