/*
 * Mutable on/off switch paired with a long timestamp; both fields are public.
 */
package com.netease.meixue.epoxy.flag;

public class TimedFlag {
    public boolean enabled;
    public long timestamp;

    public TimedFlag(boolean enabled, long timestamp) {
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
