package com.netease.meixue.goods.event;

/**
 * A tap on the reminder button of an item that is not on sale yet. It is a reminder request, so
 * the goods page handles it with the other reminder events.
 */
public class ReminderClickEvent extends GoodsRemindEvent {

    public String skuId;
    public String promotionsId;
    public int inLevel;

    public ReminderClickEvent(long id, String skuId, String promotionsId, int position, int inLevel) {
        super(id, 0, position);
        this.skuId = skuId;
        this.promotionsId = promotionsId;
        this.inLevel = inLevel;
    }
}
