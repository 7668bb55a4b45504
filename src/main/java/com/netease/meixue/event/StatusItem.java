/*
 * Groups an active flag, a text string and an int code in public, reassignable fields.
 */
package com.netease.meixue.event;

public class StatusItem {
    public boolean active;
    public String text;
    public int code;

    public StatusItem(boolean active, String text, int code) {
        this.active = active;
        this.text = text;
        this.code = code;
    }
}
