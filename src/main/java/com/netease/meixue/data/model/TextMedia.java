/*
 * A Media subtype carrying a content string and an html string. The one-argument constructor
 * leaves html null.
 */
package com.netease.meixue.data.model;

public class TextMedia extends Media {
    public String content;
    public String html;

    public TextMedia(String content) {
        this.content = content;
    }

    public TextMedia(String content, String html) {
        this.content = content;
        this.html = html;
    }
}
