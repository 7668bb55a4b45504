/*
 * Event holding a product id, type, link and list position; GoodsBigCardHolder posts it with type
 * 0x16 when its button is tapped on an item that is already on sale.
 */
package com.netease.meixue.goods.event;

/**
 * 已经上架，抢购
 */
public class GoodsBuyEvent {

    public long id; // 商品id

    public int type; // 商品type

    public String url;

    public int position;

    public GoodsBuyEvent(long id, int type, String url, int position) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.position = position;
    }
}
