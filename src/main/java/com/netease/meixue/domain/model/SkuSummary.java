/*
 * Mutable summary of one item: an id, three name strings, an image link, a property string, a
 * value, a name map and a flag. Each field has a getter and a setter that return and store the
 * value unchanged, with no checks and no copying. An unset reference field reads as null and the
 * flag reads as false.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.SkuNote;

import java.util.Map;

public class SkuSummary {

    private String id;
    private String zhName;
    private String enName;
    private String mixName;
    private String imageUrl;
    /**
     * Kept as one string; nothing here splits or parses it.
     */
    private String skuProperty;
    private String value;
    /**
     * Shared by reference with the caller of setNameMap, so later edits to that map show through
     * getNameMap.
     */
    private Map<String, String[]> nameMap;
    /**
     * Primitive, so false unless setGrassFlag(true) is called.
     */
    private boolean grassFlag;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
