/*
 * A text media item holding plain content and, optionally, its HTML.
 */
package com.netease.meixue.domain.model;

public class TextMedia extends Media {
    public String content; // 文本内容
    public String html;

    public TextMedia(String content) {
        this.content = content;
    }

    /**
     * Stores the plain text as content next to the HTML; the one-argument constructor leaves html
     * null.
     */
    public TextMedia(String text, String html) {
        this.content = text;
        this.html = html;
    }
}
