/*
 * Holds the scene group and event bus for the scenes block, and passes both to the holder's
 * bindGroup after the Epoxy base bind.
 */
package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

public abstract class CategoryHotScenesModelBase extends EpoxyModelWithHolder<CategoryHotScenesHolder> {
    CategoryInfo.SecondCategoryGroup scenes;

    RxBus rxBus;

    @Override
    public void bind(CategoryHotScenesHolder holder) {
        super.bind(holder);
        holder.bindGroup(rxBus, scenes);
    }
}
