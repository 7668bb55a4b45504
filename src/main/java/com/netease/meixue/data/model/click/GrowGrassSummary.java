/*
 * Click record that extends BaseClickSummary with a product id, sku id and product image, a
 * resource id with its int type, and an int position. Each getter and setter touches only its own
 * field, so nothing keeps these values consistent with each other.
 */
package com.netease.meixue.data.model.click;

public class GrowGrassSummary extends BaseClickSummary {

    public String productId;

    public String skuId;

    public String productImage;

    public String resourceId;

    public int resourceType;

    /**
     * This is a plain int with no range check; when it is never set it stays 0, which cannot be
     * told apart from a real first slot.
     */
    public int position;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
