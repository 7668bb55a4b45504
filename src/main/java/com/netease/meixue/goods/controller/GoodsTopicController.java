/*
 * Lists the products of one topic as GoodsTopicItemModel rows, each carrying the topic title, the
 * group position given by the caller and its own index within the topic. Every setTopic call
 * rebuilds the list.
 */
package com.netease.meixue.goods.controller;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.goods.viewholder.item.GoodsTopicItemModel;
import com.netease.meixue.utils.RxBus;

/**
 * 主题商品列表
 */
public class GoodsTopicController extends EpoxyAdapter {

    private RxBus imageLoader;

    public GoodsTopicController(RxBus imageLoader) {
        this.imageLoader = imageLoader;
        enableDiffing();
    }

    public void setTopic(GoodsTopic goodsTopic, int groupPosition) {
        models.clear();
        // A null topic or one with no items leaves the list empty, and it still notifies so old
        // rows are removed.
        if(goodsTopic!= null && goodsTopic.items != null && !goodsTopic.items.isEmpty()) {
            int size = goodsTopic.items.size();
            for (int i = 0; i < size; i++) {
                GoodsProduct product = goodsTopic.items.get(i);
                models.add(new GoodsTopicItemModel().id((long) models.size()).setRxBus(imageLoader).setGroupPosition(groupPosition).setTopicName(goodsTopic.title).setPosition(i).setProduct(product));
            }
        }

        notifyModelsChanged();
    }
}
