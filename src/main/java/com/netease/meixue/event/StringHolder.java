/*
 * Holds one public string value given to the constructor.
 */
package com.netease.meixue.event;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
