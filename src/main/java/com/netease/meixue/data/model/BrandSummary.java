package com.netease.meixue.data.model;

/**
 * A brand as lists and search show it: id, names and logo.
 */
public class BrandSummary {

    public String id;

    public String zhName;

    public String enName;

    public String imageUrl;

    public int mainName;

    public NameMap nameMap;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMainName() {
        return mainName;
    }

    public void setMainName(int mainName) {
        this.mainName = mainName;
    }

    public NameMap getNameMap() {
        return nameMap;
    }

    public void setNameMap(NameMap nameMap) {
        this.nameMap = nameMap;
    }
}
