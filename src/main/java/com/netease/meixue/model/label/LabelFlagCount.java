package com.netease.meixue.model.label;

/**
 * Immutable triple whose fields are set only in the constructor.
 */
public class LabelFlagCount {
    public final String label;
    public final boolean flag;
    public final int count;

    public LabelFlagCount(String label, boolean flag, int count) {
        this.label = label;
        this.flag = flag;
        this.count = count;
    }
}
