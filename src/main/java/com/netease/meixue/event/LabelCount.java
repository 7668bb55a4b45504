/*
 * Pairs a label with an int count; both fields are public and reassignable.
 */
package com.netease.meixue.event;

public class LabelCount {
    public String label;
    public int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;

    }
}
