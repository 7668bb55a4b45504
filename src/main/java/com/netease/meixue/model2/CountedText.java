/*
 * Pairs an int count with a text string, both final, set once by the constructor and read back
 * through getters.
 */
package com.netease.meixue.model2;

public class CountedText {

    private final int count;
    private final String text;

    public CountedText(int count, String text) {
        this.count = count;
        this.text = text;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }
}
