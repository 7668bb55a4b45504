/*
 * Base for the topic model: a full bind passes the RxBus, the GoodsTopic and the group position to
 * the holder's bindTopic, in that argument order.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.utils.RxBus;

public abstract class GoodsTopicModelBase extends EpoxyModelWithHolder<GoodsTopicHolder> {
  RxBus rxBus;

  int groupPosition;

  GoodsTopic goodsTopic;

  @Override
  public void bind(GoodsTopicHolder holder) {
    super.bind(holder);
    holder.bindTopic(rxBus, goodsTopic, groupPosition);
  }
}
