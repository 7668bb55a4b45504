package com.netease.meixue.search.holder;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.utils.RxBus;

/**
 * The raw EpoxyModelWithHolder type lets both bind(EpoxyHolder) and bind(Object) accept any holder. Each casts to CategoryItemHolder,
 * so any other holder type throws ClassCastException.
 */
public abstract class BaseCategoryItemModel extends EpoxyModelWithHolder<CategoryItemHolder> {

    RxBus rxBus;
    TagItem item;
    boolean isForGoods;
    int position;

    @Override
    public void bind(CategoryItemHolder holder) {
        bindHolder(holder);
    }


    @Override
    protected CategoryItemHolder createNewHolder() {
        return createHolder();
    }

    /**
     * isForGoods is read when the holder is built. Changing it later does not alter holders that
     * already exist.
     */
    protected CategoryItemHolder createHolder() {
        return new CategoryItemHolder(isForGoods);
    }

    public void bindHolder(CategoryItemHolder itemHolder) {
        super.bind(itemHolder);
        itemHolder.bindItem(rxBus, position, item);
    }
}
