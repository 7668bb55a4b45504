/*
 * Summary of one SKU: ids, Chinese, English and mixed names, image and color block URLs, a
 * property and value string, review and grass flags, and a name map. All fields are private behind
 * plain getters and setters, and Gson reads and writes the fields themselves by reflection. getId
 * and getSkuId return separate fields, so the two ids can differ.
 */
package com.netease.meixue.data.entity;

import java.util.Map;

public class SkuSummaryEntity {
    private String id;
    private String zhName;
    private String enName;
    private String mixName;
    private String skuId;
    private String colorBlockUrl;
    private String imageUrl;
    private String skuProperty;
    /**
     * hasReview and grassFlag default to false when the response omits them.
     */
    private boolean hasReview;
    private boolean grassFlag;
    /**
     * Maps each key to an array of names; getNameMap returns this stored map itself, so any change
     * made through it alters this object.
     */
    private Map<String,String[]> nameMap;
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public String getMixName() {
        return mixName;
    }

    public void setMixName(String mixName) {
        this.mixName = mixName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public boolean isHasReview() {
        return hasReview;
    }

    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }

    public Map<String, String[]> getNameMap() {
        return nameMap;
    }

    public void setNameMap(Map<String, String[]> nameMap) {
        this.nameMap = nameMap;
    }

    public boolean isGrassFlag() {
        return grassFlag;
    }

    public void setGrassFlag(boolean grassFlag) {
        this.grassFlag = grassFlag;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getColorBlockUrl() {
        return colorBlockUrl;
    }

    public void setColorBlockUrl(String colorBlockUrl) {
        this.colorBlockUrl = colorBlockUrl;
    }
}
