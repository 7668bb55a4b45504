/*
 * Base for the sell-out model: a full bind hands the RxBus and the item list to the holder's
 * bindFlashSales.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class GoodsSellOutModelBase extends EpoxyModelWithHolder<GoodsSellOutHolder> {
  RxBus rxBus;

  List<GoodsFlashSale.Item> items;

  @Override
  public void bind(GoodsSellOutHolder holder) {
    super.bind(holder);
    holder.bindFlashSales(rxBus, items);
  }
}
