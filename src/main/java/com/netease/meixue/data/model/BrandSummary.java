/*
 * Carries a brand's id, Chinese and English names, logo URL and name-display data between Android
 * components as a Parcelable. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. A field added to one
 * side must be added to the other at the same position.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A brand as lists and search show it: id, names and logo.
 */
public class BrandSummary implements Parcelable {

    public String id;

    public String zhName;

    public String enName;

    public String imageUrl;

    public int mainName;

    public NameMap nameMap;

    public BrandSummary() {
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

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, since a mismatch would shift
     * every later value. readValue takes the class loader so it can resolve the class of the
     * stored value. The cast expects a NameMap, or null.
     */
    protected BrandSummary(Parcel in) {
        id = in.readString();
        zhName = in.readString();
        enName = in.readString();
        imageUrl = in.readString();
        mainName = in.readInt();
        nameMap = (NameMap) in.readValue(BrandSummary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(zhName);
        dest.writeString(enName);
        dest.writeString(imageUrl);
        dest.writeInt(mainName);
        dest.writeValue(nameMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrandSummary> CREATOR = new Creator<BrandSummary>() {
        @Override
        public BrandSummary createFromParcel(Parcel in) {
            return new BrandSummary(in);
        }

        @Override
        public BrandSummary[] newArray(int size) {
            return new BrandSummary[size];
        }
    };
}
