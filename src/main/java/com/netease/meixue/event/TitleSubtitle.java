/*
 * Groups a title, a subtitle and an int count, all public and all set by the one constructor.
 */
package com.netease.meixue.event;

public class TitleSubtitle {
    public String title;
    public String subtitle;
    public int count;

    public TitleSubtitle(String title, String subtitle, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
