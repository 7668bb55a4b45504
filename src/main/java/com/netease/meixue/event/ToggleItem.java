/*
 * Holds an enabled flag, count and label from the constructor, plus a public int flag starting at
 * 0.
 */
package com.netease.meixue.event;

public class ToggleItem {
    public int flag;

    public boolean enabled;
    public int count;
    public String label;

    public ToggleItem(boolean enabled, int count, String label) {
        this.enabled = enabled;
        this.count = count;
        this.label = label;
    }
}
