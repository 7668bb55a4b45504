/*
 * Short form of a product for lists: names, image, brand, SKU, note count and price text, plus the
 * abtest, pvid and pageUnitId values.
 */
package com.netease.meixue.data.entity;

public class ProductSummaryEntity {
    public BrandSummaryEntity brand;
    public boolean grassFlag;
    public String abtest;
    public long pageUnitId;
    public String pvid;
    public String skuId;
    public SkuSummaryEntity sku;
    public String onSaleTime;
    public int noteCount;
    public String showChannelPrice;

    public String id;
    public String zhName;
    public String enName;
    public NameMapEntity nameMap;
    public int mainName;
    public String imageUrl;
}
