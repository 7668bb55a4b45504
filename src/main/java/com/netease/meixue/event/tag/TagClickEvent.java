package com.netease.meixue.event.tag;

import com.netease.meixue.data.model.home.classify.HomeCategory;

/**
 * A tap on a discovery tag: the tag and its 1-based position.
 */
public class TagClickEvent {
    public HomeCategory.Tag tag;
    public int position;

    public TagClickEvent withTag(HomeCategory.Tag tag) {
        this.tag = tag;
        return this;
    }
}
