/*
 * Immutable wrapper of one Tag reference, read through getTag.
 */
package com.netease.meixue.event;

import com.netease.meixue.data.model.Tag;

public class TagHolder {

    private final Tag tag;

    public TagHolder(Tag tag) {
        this.tag = tag;
    }

    public Tag getTag() {
        return tag;
    }
}
