/*
 * Base for the title row model: a full bind passes the RxBus and update time to the holder's vote
 * click binding, and a VoteTimeEvent payload only refreshes the dot.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.goods.vote.VoteTimeEvent;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class GoodsMoreTitleModelBase extends EpoxyModelWithHolder<GoodsMoreTitleHolder> {
  RxBus rxBus;

  long updateTime;

  @Override
  public void bind(GoodsMoreTitleHolder holder) {
    super.bind(holder);
    holder.bindVoteClick(rxBus, updateTime);
  }

  @Override
  public void bind(GoodsMoreTitleHolder holder, List<Object> payloads) {
    // Only the first payload is read; a payload of another type leaves the row as it was.
    if (payloads.isEmpty()) {
      super.bind(holder, payloads);
    } else {
      // Partial rebind: only the dot follows a new vote time
      if (payloads.get(0) instanceof VoteTimeEvent) {
        VoteTimeEvent event = (VoteTimeEvent) payloads.get(0);
        holder.updateDotVisibility(event.time);
      }
    }
  }
}
