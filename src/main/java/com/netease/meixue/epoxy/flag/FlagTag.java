/*
 * Immutable pairing of an on/off switch with a tag string.
 */
package com.netease.meixue.epoxy.flag;

public class FlagTag {
    public final boolean enabled;
    public final String tag;

    public FlagTag(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }
}
