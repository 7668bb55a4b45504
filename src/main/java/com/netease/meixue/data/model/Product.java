/*
 * Holds one product's data as a mutable bean: identity, names, prices, brand, SKU summary, name
 * map and channel links. Each value is read and written through a getter and setter pair, or
 * directly where the field is public. Values are kept exactly as set, and no method validates,
 * copies or combines them, so callers share references to lists and nested objects. Two helpers
 * read the stored data: a static check scans any list of channel links for a given price trend,
 * and getDisplayName picks one entry from the name map's product names by position.
 */
package com.netease.meixue.data.model;

import java.util.List;
/**
 * Product as shown in lists and notes. Every field is a plain holder, and no setter derives one
 * field from another.
 */
public class Product {
    private String mId;
    private int mProductType;
    private String mImageUrl;
    public String name;
    private String mZhName;
    private String mEnName;
    /**
     * mainName is an int code, not a name string.
     */
    private int mMainName;
    /**
     * This price, like originalPrice, rmbPrice and showChannelPrice, is held as a string, and
     * nothing in this class parses or formats it.
     */
    private String mPrice;
    private int mNoteCount;
    private Brand mBrand;
    private boolean mGrassed;
    private SkuSummary mSku;
    /**
     * mNameMap may stay null, and getDisplayName checks both it and its productNameList before
     * reading.
     */
    private NameMap mNameMap;
    private String mOnSaleTime;
    /**
     * recordCount is public and has no accessor, unlike every other field here, so it is read and
     * written directly.
     */
    public int recordCount;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public int getProductType() {
        return mProductType;
    }

    public void setProductType(int productType) {
        mProductType = productType;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    /**
     * The name is stored on its own; setting the zh or en name does not change it.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhName() {
        return mZhName;
    }

    public void setZhName(String zhName) {
        mZhName = zhName;
    }

    public String getEnName() {
        return mEnName;
    }

    public void setEnName(String enName) {
        mEnName = enName;
    }

    public int getMainName() {
        return mMainName;
    }

    public void setMainName(int mainName) {
        mMainName = mainName;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public int getNoteCount() {
        return mNoteCount;
    }

    public void setNoteCount(int noteCount) {
        mNoteCount = noteCount;
    }

    public Brand getBrand() {
        return mBrand;
    }

    public void setBrand(Brand brand) {
        mBrand = brand;
    }

    public boolean isGrassed() {
        return mGrassed;
    }

    public void setGrassed(boolean grassed) {
        mGrassed = grassed;
    }

    public SkuSummary getSku() {
        return mSku;
    }

    public void setSku(SkuSummary sku) {
        mSku = sku;
    }

    public NameMap getNameMap() {
        return mNameMap;
    }

    public void setNameMap(NameMap nameMap) {
        mNameMap = nameMap;
    }


    public String getOnSaleTime() {
        return mOnSaleTime;
    }

    public void setOnSaleTime(String onSaleTime) {
        mOnSaleTime = onSaleTime;
    }

    /**
     * channelLinks and the fields below are public yet also have getter and setter pairs, so both
     * routes reach the same storage.
     */
    public List<ChannelLink> channelLinks;

    public String colorBlockUrl;

    public String publishTime;

    public String showChannelPrice;

    public int emotion;

    public String originalPrice;

    public String rmbPrice;

    public List<ChannelLink> getChannelLinks() {
        return channelLinks;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here and in any
     * hasChannelInPromotion call made with it.
     */
    public void setChannelLinks(List<ChannelLink> channelLinks) {
        this.channelLinks = channelLinks;
    }

    public String getColorBlockUrl() {
        return colorBlockUrl;
    }

    public void setColorBlockUrl(String colorBlockUrl) {
        this.colorBlockUrl = colorBlockUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShowChannelPrice() {
        return showChannelPrice;
    }

    public void setShowChannelPrice(String showChannelPrice) {
        this.showChannelPrice = showChannelPrice;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRmbPrice() {
        return rmbPrice;
    }

    public void setRmbPrice(String rmbPrice) {
        this.rmbPrice = rmbPrice;
    }

    /**
     * True when any of the links shows a falling price (priceTrend 4).
     */
    public static boolean hasChannelInPromotion(List<ChannelLink> channelLinks) {
        // A null list gives false, and null entries are skipped rather than dereferenced. The scan
        // returns on the first link with priceTrend 4, so any later links are not examined.
        if (channelLinks != null) {
            for (ChannelLink link : channelLinks) {
                if (link != null && link.priceTrend == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The product name at pos in the name map's product names; "" when there is none.
     */
    public String getDisplayName(int pos) {
        // The size check guards only the upper end. With two names, pos 1 returns the second and
        // pos 2 returns an empty string. A negative pos passes the check and makes get throw
        // IndexOutOfBoundsException.
        if (mNameMap != null && mNameMap.productNameList != null && mNameMap.productNameList.size() > pos) {
            return mNameMap.productNameList.get(pos);
        }
        return "";
    }
}
