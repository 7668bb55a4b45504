/*
 * Identified by a final key; the public label, x and y start as null, 0 and 0 until assigned.
 */
package com.netease.meixue.event;

public class KeyedItem {
    public String label;

    public int x;
    public int y;

    private final String key;

    public KeyedItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
