package com.netease.meixue.event.product;

import com.netease.meixue.model2.CollectionDisplayEvent;

/**
 * A tap on a product row's grass (want) action: product, sku and the requested state. It is a
 * CollectionDisplayEvent without an image.
 */
public class ProductGrassEvent extends CollectionDisplayEvent {
    public ProductGrassEvent(String productId, String skuId, boolean grassed) {
        super(productId, skuId, null, grassed);
    }
}
