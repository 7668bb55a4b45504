package com.netease.meixue.model2;

/**
 * Posted after a grass (want) change of a product's sku went through: lists holding that product
 * refresh.
 */
public class CollectionRefreshEvent extends Divider {
    private final String productId;
    private final String skuId;
    private final boolean grassed;

    public CollectionRefreshEvent(String productId, String skuId, boolean grassed) {
        this.productId = productId;
        this.skuId = skuId;
        this.grassed = grassed;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public boolean isGrassed() {
        return grassed;
    }
}
