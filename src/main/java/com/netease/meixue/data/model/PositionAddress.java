/*
 * Location value with coordinates, a name and an address that can be passed between Android
 * components as a Parcel. equals and hashCode agree field by field. writeToParcel and the Parcel
 * constructor must keep the same field order, since Parcel data carries no field names.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PositionAddress
 */
public class PositionAddress implements Parcelable {

    public double longitude;
    public double latitude;
    public String name;
    public String address;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PositionAddress that = (PositionAddress) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching the
        // bit-based hash below.
        if (Double.compare(that.longitude, longitude) != 0)
            return false;
        if (Double.compare(that.latitude, latitude) != 0)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        return address != null ? address.equals(that.address) : that.address == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each 64-bit double into an int by XOR of its high and low halves, then combines
        // the fields with multiply-by-31 steps.
        temp = Double.doubleToLongBits(longitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this order: longitude, latitude,
        // name, address.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.name);
        dest.writeString(this.address);
    }

    public PositionAddress() {
    }

    protected PositionAddress(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.name = in.readString();
        this.address = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR so the platform can rebuild single objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<PositionAddress> CREATOR = new Parcelable.Creator<PositionAddress>() {
        @Override
        public PositionAddress createFromParcel(Parcel source) {
            return new PositionAddress(source);
        }

        @Override
        public PositionAddress[] newArray(int size) {
            return new PositionAddress[size];
        }
    };
}
