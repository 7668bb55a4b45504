/*
 * Holds one public, reassignable boolean flag set by the constructor.
 */
package com.netease.meixue.event;

public class FlagHolder {
    public boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
