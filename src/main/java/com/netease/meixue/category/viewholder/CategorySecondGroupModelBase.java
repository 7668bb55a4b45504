package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.p;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class CategorySecondGroupModelBase extends p<CategorySecondGroupHolder> {
    List<CategoryInfo.Tag> tagList;
    int modulePosition;
    RxBus rxBus;
    boolean needMarginTop;

    /**
     * Forwards all four stored fields to the holder on each bind.
     */
    @Override
    public void a(CategorySecondGroupHolder holder) {
        super.a(holder);
        holder.bindTags(rxBus, needMarginTop, tagList, modulePosition);
    }
}
