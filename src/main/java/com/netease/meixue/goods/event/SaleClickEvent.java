package com.netease.meixue.goods.event;

/**
 * A tap on a sale item (flash sale card or "more" cell). It is a goods item click, so the goods
 * page tracks and routes it with the other item clicks; it also carries the item's sku id.
 */
public class SaleClickEvent extends GoodsItemClickEvent {

    public String skuId;

    public SaleClickEvent(long id, String url, String skuId, int position, int source) {
        super(id, 0, url, position, source);
        this.skuId = skuId;
    }
}
