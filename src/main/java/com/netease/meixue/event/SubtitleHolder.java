/*
 * Exposes a package-visible subtitle string through getSubtitle; it starts null.
 */
package com.netease.meixue.event;

public class SubtitleHolder {
    String subtitle;

    public String getSubtitle() {
        return subtitle;
    }
}
