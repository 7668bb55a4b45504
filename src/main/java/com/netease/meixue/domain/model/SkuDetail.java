/*
 * Mutable record of one variant: its ids, images, price strings, display names, a name map and
 * flags, each reached through a plain getter and setter pair. No setter checks or copies its
 * argument. The images array and the name map are therefore shared with whoever passed them in,
 * and a change made through either reference shows through the other.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.ImageAttributes;

import java.util.Map;

public class SkuDetail {
    //varient id
    private String valueId;
    /**
     * getImages returns this same array, so a caller that edits its elements changes this object's
     * state.
     */
    private ImageAttributes[] images;
    /**
     * Stored apart from price; no method derives one from the other, so each must be set on its
     * own.
     */
    private String displayPrice;
    //varient price
    private String price;
    private String currencyCode;
    private String skuId;
    //varient name
    private String inputName;
    //varient displayName
    private String mixName;
    /**
     * Maps each string key to an array of strings; null until setNameMap is called.
     */
    private Map<String, String[]> nameMap;
    private String zhValue;
    /**
     * A primitive int, so it reads as 0 when never set; nothing here limits its range.
     */
    private int inputType;
    private String enValue;
    /**
     * Defaults to false and is read through isGrassFlag rather than a get-prefixed accessor.
     */
    private boolean grassFlag;
    /**
     * Kept apart from zhValue and enValue; no method fills one from the others.
     */
    private String value;

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public ImageAttributes[] getImages() {
        return images;
    }

    public void setImages(ImageAttributes[] images) {
        this.images = images;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZhValue() {
        return zhValue;
    }

    public void setZhValue(String zhValue) {
        this.zhValue = zhValue;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getEnValue() {
        return enValue;
    }

    public void setEnValue(String enValue) {
        this.enValue = enValue;
    }

    public boolean isGrassFlag() {
        return grassFlag;
    }

    public void setGrassFlag(boolean grassFlag) {
        this.grassFlag = grassFlag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    public String getMixName() {
        return mixName;
    }

    public void setMixName(String mixName) {
        this.mixName = mixName;
    }

    public Map<String, String[]> getNameMap() {
        return nameMap;
    }

    public void setNameMap(Map<String, String[]> nameMap) {
        this.nameMap = nameMap;
    }
}
