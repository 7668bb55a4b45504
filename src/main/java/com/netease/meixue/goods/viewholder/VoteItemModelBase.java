/*
 * Base for the vote option model: a full bind passes the option, the overall vote count and the
 * position to the holder. A VoteStateEvent payload updates the option's vote flag and count in
 * place before refreshing its state.
 */
package com.netease.meixue.goods.viewholder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.goods.vote.VoteStateEvent;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public abstract class VoteItemModelBase extends EpoxyModelWithHolder<VoteItemHolder> {
  RxBus rxBus;

  VoteInfo.VoteItem voteItem;

  VoteInfo voteInfo;

  int position;

  @Override
  public void bind(VoteItemHolder holder) {
    super.bind(holder);
    // Throws NullPointerException if voteInfo is null.
    holder.bindVoteItem(rxBus, voteItem, voteInfo.voteAllCount, position);
  }

  @Override
  public void bind(VoteItemHolder holder, List<Object> payloads) {
    if (payloads.isEmpty()) {
      super.bind(holder, payloads);
    } else {
      if (payloads.get(0) instanceof VoteStateEvent) {
        VoteStateEvent event = (VoteStateEvent) payloads.get(0);
        // Only the item the event refers to changes its own count
        if (event.id == voteItem.id) {
          voteItem.voteFlag = event.voted;
          if (event.voted) {
            voteItem.voteCount++;
          } else {
            voteItem.voteCount--;
          }

          // Keeps the count from going below zero: a count of 0 with an unvote event becomes -1,
          // then 0.
          if (voteItem.voteCount < 0) {
            voteItem.voteCount = 0;
          }
        }

        // Runs for every VoteStateEvent, matching or not, using the item's current flag and count;
        // voteAllCount is not changed here.
        holder.updateVoteState(voteItem.voteFlag, voteItem.voteCount, voteInfo.voteAllCount);
      }

    }
  }
}
