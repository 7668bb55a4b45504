/*
 * Parcelable holder for a province, a city and a section, each an IdNamePair. writeToParcel writes
 * the three in that order and the Parcel constructor reads them back in the same order, so the two
 * methods must change together. CREATOR is the static hook Android uses to rebuild instances and
 * arrays from a Parcel.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Regionalism implements Parcelable {

    public IdNamePair province;
    public IdNamePair city;
    public IdNamePair section;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.section, flags);
    }

    public Regionalism() {
    }

    protected Regionalism(Parcel in) {
        // Each field is read with IdNamePair's class loader so the parcelled object can be
        // instantiated; a field written as null comes back as null.
        this.province = in.readParcelable(IdNamePair.class.getClassLoader());
        this.city = in.readParcelable(IdNamePair.class.getClassLoader());
        this.section = in.readParcelable(IdNamePair.class.getClassLoader());
    }

    public static final Parcelable.Creator<Regionalism> CREATOR = new Parcelable.Creator<Regionalism>() {
        @Override
        public Regionalism createFromParcel(Parcel source) {
            return new Regionalism(source);
        }

        @Override
        public Regionalism[] newArray(int size) {
            return new Regionalism[size];
        }
    };
}
