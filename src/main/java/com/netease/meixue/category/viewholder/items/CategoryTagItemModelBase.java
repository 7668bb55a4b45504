/*
 * Model for one tag cell. Its package-visible fields carry the bus, tag, hot-scene flag and
 * positions, createNewHolder builds a holder for the current hotScene value, and bind passes those
 * fields on to the holder.
 */
package com.netease.meixue.category.viewholder.items;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

public abstract class CategoryTagItemModelBase extends EpoxyModelWithHolder<CategoryTagItemHolder> {
    RxBus rxBus;
    CategoryInfo.Tag tag;
    boolean hotScene;
    int modulePosition;
    int itemPosition;

    @Override
    public void bind(CategoryTagItemHolder holder) {
        bindHolder(holder);
    }


    @Override
    protected CategoryTagItemHolder createNewHolder() {
        return createHolder();
    }

    /**
     * hotScene is read here, when the holder is made, so it must already be set at that point.
     */
    protected CategoryTagItemHolder createHolder() {
        return new CategoryTagItemHolder(hotScene);
    }

    public void bindHolder(CategoryTagItemHolder holder) {
        super.bind(holder);
        holder.bind(rxBus, tag, modulePosition, itemPosition);
    }
}
