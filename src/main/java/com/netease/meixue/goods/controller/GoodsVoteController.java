/*
 * Pagination controller for vote lists: each page of VoteInfo items becomes VoteItemModel rows
 * sharing the page's VoteInfo and the RxBus. updateVoteState pushes a vote-state payload to the
 * rows already shown.
 */
package com.netease.meixue.goods.controller;

import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.controllers.PaginationController;
import com.netease.meixue.goods.viewholder.VoteItemModel;
import com.netease.meixue.goods.viewholder.VoteItemModelBase;
import com.netease.meixue.goods.vote.VoteStateEvent;
import com.netease.meixue.utils.RxBus;

public class GoodsVoteController extends PaginationController<VoteInfo.VoteItem> {

    public GoodsVoteController(RxBus rxBus, EndlessScrollController paginator) {
        super(rxBus, paginator);
    }

    @Override
    public void buildPageModels(Pagination<VoteInfo.VoteItem> page) {
        // Only VoteInfo pages produce models; any other Pagination instance adds nothing.
        if (page instanceof VoteInfo) {
            for (int i = 0; i < page.list.size(); i++) {
                VoteInfo.VoteItem voteItem = page.list.get(i);
                // The id is the vote item's own id, so diffing follows an item by id across pages.
                // The position i restarts at 0 for each page.
                models.add(new VoteItemModel().id(voteItem.id).setVoteItem(voteItem).setVoteInfo((VoteInfo)page).setRxBus(rxBus).setPosition(i));
            }
        }
    }

    /**
     * voteId is not checked here: every VoteItemModelBase in the list gets the VoteStateEvent
     * payload.
     */
    public void updateVoteState(long voteId, boolean voted) {
        for (EpoxyModel<?> model : models) {
            if (model instanceof VoteItemModelBase) {
                notifyModelChanged(model, new VoteStateEvent(voteId, voted));
            }
        }
    }

}
