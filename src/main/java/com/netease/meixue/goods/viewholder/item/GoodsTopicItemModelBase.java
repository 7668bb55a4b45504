package com.netease.meixue.goods.viewholder.item;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.utils.RxBus;

/**
 * The fields are written only through GoodsTopicItemModel's setters. bind(holder) hands all five to
 * bindProduct.
 */
public abstract class GoodsTopicItemModelBase extends EpoxyModelWithHolder<GoodsTopicItemHolder> {

    RxBus rxBus;

    GoodsProduct product;

    int position;

    int groupPosition;

    String topicName;

    @Override
    public void bind(GoodsTopicItemHolder holder) {
        super.bind(holder);
        holder.bindProduct(rxBus, product, position, groupPosition, topicName);
    }
}
