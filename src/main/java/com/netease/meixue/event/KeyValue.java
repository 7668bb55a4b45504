/*
 * Pairs a key string with a value string, both public and reassignable.
 */
package com.netease.meixue.event;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
