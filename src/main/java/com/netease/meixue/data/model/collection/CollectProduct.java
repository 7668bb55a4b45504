/*
 * Product id and sku key of a collected product; the two-argument constructor leaves id null.
 */
package com.netease.meixue.data.model.collection;

public class CollectProduct {

    public String id;

    public String productId;

    public String skuKey;

    public CollectProduct() {
    }

    public CollectProduct(String productId, String skuKey) {
        this.productId = productId;
        this.skuKey = skuKey;
    }
}
