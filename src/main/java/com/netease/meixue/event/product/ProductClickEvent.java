package com.netease.meixue.event.product;

import com.netease.meixue.model2.VideoPlaybackState;

/**
 * A tap on a product row: product id and sku id (null without a sku). It is the product-click
 * state the detail screens open the product page from.
 */
public class ProductClickEvent extends VideoPlaybackState {
    public ProductClickEvent(String productId, String skuId) {
        super(productId, skuId);
    }
}
