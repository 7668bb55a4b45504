/*
 * Pairs a name with a long time; the fields are private with getters only, so they keep their
 * constructed values.
 */
package com.netease.meixue.event;

public class NameTimePair {

    private String name;
    private long time;

    public NameTimePair(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}
