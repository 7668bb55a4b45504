/*
 * Immutable wrapper of one text string, read through getText.
 */
package com.netease.meixue.event;

public class TextHolder {

    private final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
