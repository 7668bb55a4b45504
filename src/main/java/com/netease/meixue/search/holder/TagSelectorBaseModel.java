package com.netease.meixue.search.holder;

import com.airbnb.epoxy.p;

/**
 * Base model for the tag selector row. The override only forwards to the parent.
 */
public abstract class TagSelectorBaseModel extends p<TagSelectorHolder> {

    @Override
    public void a(TagSelectorHolder holder) {
        super.a(holder);
    }
}
