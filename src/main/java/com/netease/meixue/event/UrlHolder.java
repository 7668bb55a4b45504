/*
 * Holds a url string set by the constructor and read through getUrl.
 */
package com.netease.meixue.event;

public class UrlHolder {
    String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
