/*
 * Base for the pin header model: a full bind passes the stored GoodsTopInfo to the holder's
 * bindTopInfo.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsTopInfo;

public abstract class GoodsPinHeaderModelBase extends EpoxyModelWithHolder<GoodsPinHeaderHolder> {
  GoodsTopInfo goodsTopInfo;

  @Override
  public void bind(GoodsPinHeaderHolder holder) {
    super.bind(holder);
    holder.bindTopInfo(goodsTopInfo);
  }
}
