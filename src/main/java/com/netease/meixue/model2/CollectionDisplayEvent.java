package com.netease.meixue.model2;

/**
 * A product card's grass (want) toggle: the product, the chosen sku, the product image (getSkuName)
 * and the new state. Readers hand image, product and sku on in that order, as growGrass takes them.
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
