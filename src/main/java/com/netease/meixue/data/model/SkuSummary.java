/*
 * Holds a SKU's id, names, image URL, property, value, color block URL, flag and a nameMap of name
 * lists, with plain accessors, and carries them through Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same field order because the parcel holds no field names. Here
 * nameMap sits between value and grassFlag, so both sides place it there.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SkuSummary implements Parcelable {
    private String id;
    private String zhName;
    private String enName;
    private String mixName;
    private String imageUrl;
    private String skuProperty;
    private String value;
    private String colorBlockUrl;
    private boolean grassFlag;
    /**
     * After unparceling this map is never null, because a null map is written as count 0 and read
     * back as an empty HashMap.
     */
    private Map<String, String[]> nameMap;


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

    public String getColorBlockUrl() {
        return colorBlockUrl;
    }

    public void setColorBlockUrl(String colorBlockUrl) {
        this.colorBlockUrl = colorBlockUrl;
    }

    /**
     * Android rebuilds a SkuSummary from a parcel through this public static CREATOR field, which
     * calls the Parcel constructor.
     */
    public static final Parcelable.Creator<SkuSummary> CREATOR = new Parcelable.Creator<SkuSummary>() {
        @Override
        public SkuSummary createFromParcel(Parcel source) {
            return new SkuSummary(source);
        }

        @Override
        public SkuSummary[] newArray(int size) {
            return new SkuSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.zhName);
        dest.writeString(this.enName);
        dest.writeString(this.mixName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.skuProperty);
        dest.writeString(this.value);
        // Writes the count first, then key and string-array pairs, with 0 covering both null and
        // empty maps. A map with two keys writes 2, key1, array1, key2, array2.
        dest.writeInt(this.nameMap == null ? 0 : this.nameMap.size());
        if (this.nameMap != null) {
            for (Map.Entry<String, String[]> entry : this.nameMap.entrySet()) {
                dest.writeString(entry.getKey());
                // writeStringArray writes -1 for a null array, so createStringArray on the reading
                // side gives null back for that key.
                dest.writeStringArray(entry.getValue());
            }
        }
        // grassFlag and colorBlockUrl follow the map, so the reader must finish the whole map loop
        // before reading them.
        dest.writeByte(this.grassFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.colorBlockUrl);
    }

    public SkuSummary() {
    }

    /**
     * Reads in writeToParcel's order. A skipped or extra read shifts every later value into the
     * wrong field.
     */
    protected SkuSummary(Parcel in) {
        this.id = in.readString();
        this.zhName = in.readString();
        this.enName = in.readString();
        this.mixName = in.readString();
        this.imageUrl = in.readString();
        this.skuProperty = in.readString();
        this.value = in.readString();
        // The count drives the loop and sets the HashMap's initial capacity. With 0, no pairs are
        // read and the map is empty.
        int nameArrayLength = in.readInt();
        this.nameMap = new HashMap<>(nameArrayLength);
        for (int i = 0; i < nameArrayLength; i++) {
            String nameKey = in.readString();
            String[] nameArray = in.createStringArray();
            this.nameMap.put(nameKey, nameArray);
        }
        this.grassFlag = in.readByte() != 0;
        this.colorBlockUrl = in.readString();
    }
}
