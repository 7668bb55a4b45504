/*
 * Holds a list of tag strings with a total and an offset; the constructor takes them in the order
 * total, offset, tags.
 */
package com.netease.meixue.event;

import java.util.List;

public class TagListHolder {
    public int total;
    public List<String> tags;
    public int offset;

    public TagListHolder(int total, int offset, List<String> tags) {
        this.total = total;
        this.tags = tags;
        this.offset = offset;
    }
}
