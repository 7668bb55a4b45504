/*
 * Holds a single public int value set by the constructor.
 */
package com.netease.meixue.event;

public class Level {
    public int value;

    public Level(int value) {
        this.value = value;
    }
}
