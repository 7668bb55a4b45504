/*
 * Epoxy adapter that shows a flash-sale list as one SellOutProductItemModel per item, each handed
 * the shared RxBus so its views can post events; setItems rebuilds the whole list and diffing
 * works out what changed.
 */
package com.netease.meixue.goods.controller;

import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.goods.viewholder.item.SellOutProductItemModel;
import com.netease.meixue.utils.RxBus;

import java.util.List;

/**
 * 商品 - 限时抢购
 */
public class GoodsFlashSaleController extends EpoxyAdapter {

    private RxBus imageLoader;

    public GoodsFlashSaleController(RxBus imageLoader) {
        this.imageLoader = imageLoader;
        enableDiffing();
    }

    public void setItems(List<GoodsFlashSale.Item> items) {
        models.clear();
        if(items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                GoodsFlashSale.Item item = items.get(i);
                // The id is the model count before adding, so ids run 0..n-1 and equal i; a null
                // or empty list leaves no models but still notifies.
                models.add(new SellOutProductItemModel().id(models.size()).setPosition(i).setItem(item).setRxBus(
                        imageLoader));
            }
        }

        notifyModelsChanged();
    }
}
