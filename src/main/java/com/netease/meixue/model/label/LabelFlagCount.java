/*
 * Immutable label, flag and count triple; the constructor stores the label as userId and the flag
 * as followed.
 */
package com.netease.meixue.model.label;

public class LabelFlagCount {
    public final String userId;
    public final boolean followed;
    public final int count;

    public LabelFlagCount(String label, boolean flag, int count) {
        this.userId = label;
        this.followed = flag;
        this.count = count;
    }
}
