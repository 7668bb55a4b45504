package com.netease.meixue.goods.viewholder.item;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.utils.RxBus;

/**
 * The fields are written through SellOutProductItemModel's setters. bind(holder) passes them to
 * bindItem.
 */
public abstract class SellOutProductItemModelBase extends EpoxyModelWithHolder<SellOutProductItemHolder> {

    RxBus rxBus;

    int position;

    GoodsFlashSale.Item item;

    @Override
    public void bind(SellOutProductItemHolder holder) {
        super.bind(holder);
        holder.bindItem(rxBus, item, position);
    }
}
