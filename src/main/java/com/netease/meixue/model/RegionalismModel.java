/*
 * Parcelable region with three levels, province, city and section, each an IdNamePairModel.
 * setData builds new pair models from a Regionalism, and the parcel format nests the three levels
 * as parcelables in a fixed order.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.Regionalism;

public class RegionalismModel implements Parcelable {

    public IdNamePairModel province;
    public IdNamePairModel city;
    public IdNamePairModel section;

    /**
     * Only non-null levels are rebuilt, each as a fresh IdNamePairModel. A null level leaves
     * whatever this field already held. A null regionalism throws NullPointerException.
     */
    public void setData(Regionalism regionalism) {
        if (regionalism.province != null) {
            this.province = new IdNamePairModel();
            this.province.setData(regionalism.province);
        }
        if (regionalism.city != null) {
            this.city = new IdNamePairModel();
            this.city.setData(regionalism.city);
        }
        if (regionalism.section != null) {
            this.section = new IdNamePairModel();
            this.section.setData(regionalism.section);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes a null marker for a missing level, which readParcelable restores
        // as null. So a region with only a province round-trips with city and section null.
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.section, flags);
    }

    public RegionalismModel() {
    }

    /**
     * Reads province, city, then section in write order, passing IdNamePairModel's class loader so
     * its CREATOR is found.
     */
    protected RegionalismModel(Parcel in) {
        this.province = in.readParcelable(IdNamePairModel.class.getClassLoader());
        this.city = in.readParcelable(IdNamePairModel.class.getClassLoader());
        this.section = in.readParcelable(IdNamePairModel.class.getClassLoader());
    }

    public static final Creator<RegionalismModel> CREATOR = new Creator<RegionalismModel>() {
        @Override
        public RegionalismModel createFromParcel(Parcel source) {
            return new RegionalismModel(source);
        }

        @Override
        public RegionalismModel[] newArray(int size) {
            return new RegionalismModel[size];
        }
    };
}
