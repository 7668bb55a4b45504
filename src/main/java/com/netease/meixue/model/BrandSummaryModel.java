/*
 * Makes BrandSummary Parcelable by writing its id, two names, main-name int and image URL through
 * the inherited getters, then rebuilding the object through setters.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.BrandSummary;

public class BrandSummaryModel extends BrandSummary implements Parcelable {

    public int describeContents() {
        return 0;
    }

    /**
     * The order id, zhName, enName, mainName, imageUrl must match the reads in createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getZhName());
        dest.writeString(getEnName());
        dest.writeInt(getMainName());
        dest.writeString(getImageUrl());
    }

    public static final Creator<BrandSummaryModel> CREATOR = new Creator<BrandSummaryModel>() {
        // Builds the object with the no-argument constructor and setters, so only these five
        // fields are restored from the parcel.
        public BrandSummaryModel createFromParcel(Parcel in) {
            BrandSummaryModel model = new BrandSummaryModel();
            model.setId(in.readString());
            model.setZhName(in.readString());
            model.setEnName(in.readString());
            model.setMainName(in.readInt());
            model.setImageUrl(in.readString());
            return model;

        }

        public BrandSummaryModel[] newArray(int size) {
            return new BrandSummaryModel[size];
        }
    };
}
