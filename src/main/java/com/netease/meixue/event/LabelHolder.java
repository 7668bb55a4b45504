/*
 * Holds a label string set by the constructor, read through getLabel.
 */
package com.netease.meixue.event;

public class LabelHolder {
    String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
