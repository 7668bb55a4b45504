package com.netease.meixue.model.label;

/**
 * Immutable pair of a label and its count, both fixed at construction.
 */
public class LabelCount {
    public final String label;
    public final int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
