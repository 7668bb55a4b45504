/*
 * Pairs a text string with an int count, both final, set by the constructor and read through
 * getters.
 */
package com.netease.meixue.tag2;

public class Keyword {
    private final String text;
    private final int count;

    public Keyword(String text, int count) {
        this.text = text;
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }
}
