/*
 * List item with a text and a count; the one-argument constructor leaves count at 0.
 */
package com.netease.meixue.event;

public class TextItem extends ListItemBase {
    public String text;
    public int count;

    public TextItem(String text) {
        this.text = text;
    }

    public TextItem(String text, int count) {
        this.text = text;
        this.count = count;
    }
}
