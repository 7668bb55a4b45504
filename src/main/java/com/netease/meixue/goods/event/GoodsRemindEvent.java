/*
 * Event asking for a sale reminder; GoodsBigCardHolder posts it with type 0x16 when its button is
 * tapped on an item not yet on sale.
 */
package com.netease.meixue.goods.event;

/**
 * 设置会场提醒
 */

public class GoodsRemindEvent {

    public long id; // 商品id

    public int type; // 商品type

    public int position;

    public GoodsRemindEvent(long id, int type, int position) {
        this.id = id;
        this.type = type;
        this.position = position;
    }
}
