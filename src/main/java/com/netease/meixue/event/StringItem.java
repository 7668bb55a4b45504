/*
 * Wraps a single public string value set at construction.
 */
package com.netease.meixue.event;

public class StringItem {
    public String value;

    public StringItem(String value) {
        this.value = value;
    }
}
