/*
 * Wraps a private int value, set once and read through getValue.
 */
package com.netease.meixue.event;

public class PageIndex {
    private int value;

    public PageIndex(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
