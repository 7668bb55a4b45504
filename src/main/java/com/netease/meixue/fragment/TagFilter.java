/*
 * Holds a sort order and a TagInfo as public fields. Both setters return this, so a filter can be
 * built in one chained expression.
 */
package com.netease.meixue.fragment;

import com.netease.meixue.data.model.tag.TagInfo;

public class TagFilter {

    public int sortOrder;
    public TagInfo tagInfo;

    public TagFilter setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public TagFilter setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
        return this;
    }
}
