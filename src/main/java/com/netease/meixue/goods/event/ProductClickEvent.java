package com.netease.meixue.goods.event;

/**
 * A tap on a product row of the vote list; the vote page opens the product.
 */
public class ProductClickEvent {

    public String productId;
    public String url;
    public int position;

    public ProductClickEvent(String productId, String url, int position) {
        this.productId = productId;
        this.url = url;
        this.position = position;
    }
}
