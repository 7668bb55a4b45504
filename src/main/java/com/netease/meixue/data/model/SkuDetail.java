/*
 * Holds the price strings, images, name variants, flags and note fields of one SKU, with plain
 * accessors, and moves them between Android components as a Parcel. Parcel data carries no field
 * names, so writeToParcel and the Parcel constructor must handle fields in exactly the same
 * sequence. Adding a field means adding it at matching positions in both. getDisplayName reads
 * per-index names from the productNameList entry of nameMap.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class SkuDetail implements Parcelable {
    private String valueId;
    private ImageAttributes[] images;
    private String displayPrice;
    private String price;
    private String zhValue;
    private int inputType;
    private String enValue;
    private boolean grassFlag;
    private String value;
    /**
     * hot and colorBlockUrl are public and also have accessors, so callers can change them without
     * going through the setters.
     */
    public boolean hot;
    public String colorBlockUrl;
    private String currencyCode;
    private String skuId;
    private String inputName;
    private String mixName;
    /**
     * Maps a key to an array of names, and only the productNameList key is read here. After
     * unparceling the map is never null, even if it was null when written.
     */
    private Map<String, String[]> nameMap;
    private boolean selfWritedNote;
    private String noteId;

    private UserResContext userResContext;

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getColorBlockUrl() {
        return colorBlockUrl;
    }

    public void setColorBlockUrl(String colorBlockUrl) {
        this.colorBlockUrl = colorBlockUrl;
    }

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

    public boolean isSelfWritedNote() {
        return selfWritedNote;
    }

    public void setSelfWritedNote(boolean selfWritedNote) {
        this.selfWritedNote = selfWritedNote;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public UserResContext getUserResContext() {
        return userResContext;
    }

    public void setUserResContext(UserResContext userResContext) {
        this.userResContext = userResContext;
    }

    /**
     * Returns the element at index in the productNameList array. It returns an empty string when
     * the map, key or array is missing, or when the array is too short: an array of two names with
     * index 2 gives an empty string. A null element is returned as null, and a negative index
     * passes the length check and throws ArrayIndexOutOfBoundsException.
     */
    public String getDisplayName(int index) {
        String name = "";
        if (nameMap != null && nameMap.containsKey("productNameList")) {
            String[] nameArray = nameMap.get("productNameList");
            if (nameArray != null && nameArray.length > index) {
                name = nameArray[index];
            }
        }
        return name;

    }


    /**
     * Android rebuilds a SkuDetail from a parcel through this public static field named CREATOR,
     * which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<SkuDetail> CREATOR = new Parcelable.Creator<SkuDetail>() {
        @Override
        public SkuDetail createFromParcel(Parcel source) {
            return new SkuDetail(source);
        }

        @Override
        public SkuDetail[] newArray(int size) {
            return new SkuDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.valueId);
        // writeTypedArray writes the length before the items, using -1 for a null array, and
        // createTypedArray turns -1 back into null.
        dest.writeTypedArray(this.images, flags);
        dest.writeString(this.displayPrice);
        dest.writeString(this.price);
        dest.writeString(this.zhValue);
        dest.writeInt(this.inputType);
        dest.writeString(this.enValue);
        // Booleans travel as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.grassFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
        dest.writeString(this.colorBlockUrl);
        dest.writeString(this.currencyCode);
        dest.writeString(this.skuId);
        dest.writeString(this.inputName);
        dest.writeString(this.mixName);
        // The entry count goes first, and 0 stands for both a null map and an empty one. The
        // reader then loops over key and array pairs, which is why a null map comes back as an
        // empty HashMap.
        dest.writeInt(this.nameMap == null ? 0 : this.nameMap.size());
        if (this.nameMap != null) {
            for (Map.Entry<String, String[]> entry : this.nameMap.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringArray(entry.getValue());
            }
        }
        // writeParcelable stores the object's class name with its data, which is why the reader
        // has to supply a class loader.
        dest.writeParcelable(this.userResContext, flags);
        dest.writeByte(this.selfWritedNote ? (byte) 1 : (byte) 0);
        dest.writeString(this.noteId);
    }

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public SkuDetail() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. One missing or extra read shifts every
     * later value into the wrong field.
     */
    protected SkuDetail(Parcel in) {
        this.valueId = in.readString();
        this.images = in.createTypedArray(ImageAttributes.CREATOR);
        this.displayPrice = in.readString();
        this.price = in.readString();
        this.zhValue = in.readString();
        this.inputType = in.readInt();
        this.enValue = in.readString();
        this.grassFlag = in.readByte() != 0;
        this.value = in.readString();
        this.hot = in.readByte() != 0;
        this.colorBlockUrl = in.readString();
        this.currencyCode = in.readString();
        this.skuId = in.readString();
        this.inputName = in.readString();
        this.mixName = in.readString();
        // The count written first drives the loop and sets the HashMap's initial capacity. With a
        // count of 0 no pairs are read and the map is empty.
        int nameArrayLength = in.readInt();
        this.nameMap = new HashMap<>(nameArrayLength);
        for (int i = 0; i < nameArrayLength; i++) {
            String nameKey = in.readString();
            String[] nameArray = in.createStringArray();
            this.nameMap.put(nameKey, nameArray);
        }
        // The class loader lets the parcel create a UserResContext from the class name it stored.
        this.userResContext = in.readParcelable(UserResContext.class.getClassLoader());
        this.selfWritedNote = in.readByte() != 0;
        this.noteId = in.readString();
    }
}
