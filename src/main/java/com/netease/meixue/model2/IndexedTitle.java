/*
 * Pairs an int index with a title string; both fields are final, so each instance keeps the values
 * given at construction.
 */
package com.netease.meixue.model2;

public class IndexedTitle {
    private final int index;
    private final String title;

    public IndexedTitle(int index, String title) {
        this.index = index;
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }
}
