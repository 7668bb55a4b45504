/*
 * Payload that GoodsPageController.updateLike sends to big-card models whose item id matches,
 * carrying the product id and the new liked state.
 */
package com.netease.meixue.goods.vote;

/**
 * 投票
 */
public class GoodsLikeEvent {

    public long id;

    public boolean liked;

    public GoodsLikeEvent(long id, boolean liked) {
        this.id = id;
        this.liked = liked;
    }
}
