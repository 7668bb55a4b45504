/*
 * Holds a tag array and a count, both final; the count is stored separately and is not checked
 * against the array's length.
 */
package com.netease.meixue.model2;

public class TagListHolder {
    private final String[] tags;
    private final int count;

    public TagListHolder(String[] tags, int count) {
        this.tags = tags;
        this.count = count;
    }

    /**
     * Returns the held array itself, so changes made to its elements through this reference alter
     * the tags held here.
     */
    public String[] getTags() {
        return tags;
    }

    public int getCount() {
        return count;
    }
}
