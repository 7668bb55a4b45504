/*
 * Payload carrying the latest vote time, 0 when there is no vote info;
 * GoodsPageController.updateVotes sends it to the title model.
 */
package com.netease.meixue.goods.vote;

public class VoteTimeEvent {

    public long time;

    public VoteTimeEvent(long time) {
        this.time = time;
    }
}
