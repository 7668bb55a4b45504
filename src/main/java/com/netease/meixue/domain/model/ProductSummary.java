/*
 * Product summary kept in private fields behind getters and setters: names, image URL, note count,
 * brand summary, a grass flag, one SKU summary, a name map and an on-sale time string. Each setter
 * stores its value as given and each getter returns it unchanged, with no checks or conversions.
 * An unset reference therefore reads as null, and an unset number or flag as zero or false.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.BrandSummary;

import com.netease.meixue.data.model.Product;

public class ProductSummary {
    private String id;
    private String zhName;
    private String enName;
    /**
     * Declared as an int here, but ProductMoreDetail declares the field of the same name as a
     * long, so copying that value into this one needs a narrowing cast.
     */
    private int mainName;
    private String imageUrl;
    private int noteCount;
    private BrandSummary brand;
    private boolean grassFlag;
    /**
     * Holds a single SKU summary, while ProductDetail and ProductMoreDetail each hold a list of
     * SKU details.
     */
    private SkuSummary sku;
    private NameMap nameMap;
    private String onSaleTime;

    public SkuSummary getSku() {
        return sku;
    }

    public void setSku(SkuSummary sku) {
        this.sku = sku;
    }

    public String getOnSaleTime() {
        return onSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public NameMap getNameMap() {
        return nameMap;
    }

    public void setNameMap(NameMap nameMap) {
        this.nameMap = nameMap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZhName() {
        return zhName;
    }

    public void setZhName(String zhName) {
        this.zhName = zhName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public int getMainName() {
        return mainName;
    }

    public void setMainName(int mainName) {
        this.mainName = mainName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public BrandSummary getBrand() {
        return brand;
    }

    public void setBrand(BrandSummary brand) {
        this.brand = brand;
    }

    public boolean isGrassFlag() {
        return grassFlag;
    }

    public void setGrassFlag(boolean grassFlag) {
        this.grassFlag = grassFlag;
    }
}
