package com.netease.meixue.model2;

/**
 * A product card's grass (want) toggle: the product, the chosen sku, the sku's name or image and
 * the new state.
 */
public class CollectionDisplayEvent {
    private final String productId;
    private final String skuId;
    private final String skuName;
    private final boolean grassed;

    public CollectionDisplayEvent(String productId, String skuId, String skuName, boolean grassed) {
        this.productId = productId;
        this.skuId = skuId;
        this.skuName = skuName;
        this.grassed = grassed;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public boolean isGrassed() {
        return grassed;
    }
}
