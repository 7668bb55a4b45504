/*
 * Keeps the bus, both products, size and position for one two-product row and passes them to
 * GoodsMoreItemHolder.bind, in that order, on every full bind.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.utils.RxBus;

/**
 * Displays two product items.
 */
public abstract class GoodsMoreItemModelBase extends EpoxyModelWithHolder<GoodsMoreItemHolder> {

    RxBus rxBus;

    GoodsProduct leftProduct;

    GoodsProduct rightProduct;

    int size;

    int position;


    @Override
    public void bind(GoodsMoreItemHolder holder) {
        super.bind(holder);
        holder.bind(rxBus, size, position, leftProduct, rightProduct);
    }
}
