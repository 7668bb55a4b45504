/*
 * Abstract Epoxy model base typed to TagSelectorHolder; bind only forwards to the superclass.
 */
package com.netease.meixue.search.holder;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class TagSelectorBaseModel extends EpoxyModelWithHolder<TagSelectorHolder> {

    @Override
    public void bind(TagSelectorHolder holder) {
        super.bind(holder);
    }
}
