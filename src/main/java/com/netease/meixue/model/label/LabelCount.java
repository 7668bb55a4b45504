/*
 * Immutable label and count pair; the label is stored as userId and the count as position.
 */
package com.netease.meixue.model.label;

public class LabelCount {
    public final String userId;
    public final int position;

    public LabelCount(String label, int count) {
        this.userId = label;
        this.position = count;
    }
}
