/*
 * Holds a product's name, model name, model value and brand name as four strings and passes them
 * between Android components through a Parcel. writeToParcel and the Parcel constructor must list
 * the strings in the same order, because the Parcel keeps no field names.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProductModel implements Parcelable {
    private String mName;
    private String mModelName;
    private String mModelValue;
    private String mBrandName;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public UserProductModel() {

    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getModelName() {
        return mModelName;
    }

    public void setModelName(String modelName) {
        mModelName = modelName;
    }

    public String getModelValue() {
        return mModelValue;
    }

    public void setModelValue(String modelValue) {
        mModelValue = modelValue;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed: writeString records a null, and readString returns null for
        // it.
        dest.writeString(this.mName);
        dest.writeString(this.mModelName);
        dest.writeString(this.mModelValue);
        dest.writeString(this.mBrandName);
    }

    protected UserProductModel(Parcel in) {
        this.mName = in.readString();
        this.mModelName = in.readString();
        this.mModelValue = in.readString();
        this.mBrandName = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to allocate typed
     * arrays; both are handled by this class.
     */
    public static final Parcelable.Creator<UserProductModel> CREATOR = new Parcelable.Creator<UserProductModel>() {
        @Override
        public UserProductModel createFromParcel(Parcel source) {
            return new UserProductModel(source);
        }

        @Override
        public UserProductModel[] newArray(int size) {
            return new UserProductModel[size];
        }
    };
}
