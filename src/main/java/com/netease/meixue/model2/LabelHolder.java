/*
 * Holds a single final label string set by the constructor and read directly.
 */
package com.netease.meixue.model2;

public class LabelHolder {
    public final String label;

    public LabelHolder(String label) {
        this.label = label;
    }
}
