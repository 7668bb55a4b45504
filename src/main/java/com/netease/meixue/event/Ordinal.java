/*
 * Holds a single public int ordinal set at construction.
 */
package com.netease.meixue.event;

public class Ordinal {
    public int ordinal;

    public Ordinal(int ordinal) {
        this.ordinal = ordinal;
    }
}
