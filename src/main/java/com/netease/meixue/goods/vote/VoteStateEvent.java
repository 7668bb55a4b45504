/*
 * Payload that GoodsVoteController.updateVoteState sends to every vote item model, carrying a vote
 * id and whether it is now voted.
 */
package com.netease.meixue.goods.vote;

/**
 * 投票
 */
public class VoteStateEvent {

    public long id;

    public boolean voted;

    public VoteStateEvent(long id, boolean voted) {
        this.id = id;
        this.voted = voted;
    }
}
