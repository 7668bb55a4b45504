/*
 * Keyed by a final string; the public title, subtitle and index start as null, null and 0.
 */
package com.netease.meixue.event;

public class KeyedLabel {
    public String title;
    public String subtitle;
    public int index;

    private final String key;

    public KeyedLabel(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
