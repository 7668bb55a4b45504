/*
 * Pairs a text string with an enabled flag, both public and reassignable.
 */
package com.netease.meixue.event;

public class ToggleText {
    public String text;
    public boolean enabled;

    public ToggleText(String text, boolean enabled) {
        this.text = text;
        this.enabled = enabled;
    }
}
