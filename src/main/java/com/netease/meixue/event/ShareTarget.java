/*
 * Built from a url; type, title and description start as 0, null and null.
 */
package com.netease.meixue.event;

public class ShareTarget {
    public int type;
    public String url;
    public String title;
    public String description;

    public ShareTarget(String url) {
        this.url = url;
    }
}
