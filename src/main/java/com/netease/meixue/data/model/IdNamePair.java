/*
 * Pairs an id with a name, compares pairs by value, and lets them travel between Android
 * components as a Parcelable or through Java serialization. Parcelling writes both strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class IdNamePair implements Parcelable, Serializable {
    public String id;
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IdNamePair that = (IdNamePair) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    /**
     * Matches equals: when both fields are null the hash is 0.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id and then name. The Parcel constructor reads them in the same order, so a new field
     * must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public IdNamePair() {
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR. Either string may come back
     * null.
     */
    protected IdNamePair(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Static field that the Android Parcelable framework looks up to rebuild single instances and
     * arrays.
     */
    public static final Parcelable.Creator<IdNamePair> CREATOR = new Parcelable.Creator<IdNamePair>() {
        @Override
        public IdNamePair createFromParcel(Parcel source) {
            return new IdNamePair(source);
        }

        @Override
        public IdNamePair[] newArray(int size) {
            return new IdNamePair[size];
        }
    };
}
