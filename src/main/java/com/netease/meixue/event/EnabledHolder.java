/*
 * Immutable wrapper of one boolean enabled flag, fixed at construction.
 */
package com.netease.meixue.event;

public class EnabledHolder {
    private final boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
