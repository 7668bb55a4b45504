/*
 * Immutable pairing of an on/off switch with a label string.
 */
package com.netease.meixue.epoxy.flag;

public class FlagLabel {
    public final boolean enabled;
    public final String label;

    public FlagLabel(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
