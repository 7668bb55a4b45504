/*
 * Holds the values a tag grid needs. bind passes the bus, margin flag, tags and module position to
 * the holder's bindTags after the Epoxy base bind, and bindTags rebuilds the inner grid.
 */
package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class CategorySecondGroupModelBase extends EpoxyModelWithHolder<CategorySecondGroupHolder> {
    /**
     * Package-private so the model's setters in the same package can write the fields directly.
     */
    List<CategoryInfo.Tag> tagList;
    int modulePosition;
    RxBus rxBus;
    boolean needMarginTop;

    @Override
    public void bind(CategorySecondGroupHolder holder) {
        super.bind(holder);
        holder.bindTags(rxBus, needMarginTop, tagList, modulePosition);
    }
}
