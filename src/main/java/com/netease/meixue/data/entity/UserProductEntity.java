/*
 * Plain data holder pairing a product with one SKU's names and a cover URL.
 */
package com.netease.meixue.data.entity;

public class UserProductEntity {
    public String productId;
    public String productName;
    public String coverUrl;
    public String skuName;
    public String brandName;
    public String modelName;
    public String modelValue;
}
