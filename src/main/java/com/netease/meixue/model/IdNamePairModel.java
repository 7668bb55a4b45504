/*
 * Parcelable id and name pair, filled from an IdNamePair by setData. RegionalismModel uses it as a
 * nested parcelable for each region level.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.IdNamePair;

public class IdNamePairModel implements Parcelable {
    public String id;
    public String name;

    /**
     * Copies both fields by reference. A null argument throws NullPointerException.
     */
    public void setData(IdNamePair idNamePair) {
        this.id = idNamePair.id;
        this.name = idNamePair.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order, id then name, must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    public IdNamePairModel() {
    }

    protected IdNamePairModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<IdNamePairModel> CREATOR = new Creator<IdNamePairModel>() {
        @Override
        public IdNamePairModel createFromParcel(Parcel source) {
            return new IdNamePairModel(source);
        }

        @Override
        public IdNamePairModel[] newArray(int size) {
            return new IdNamePairModel[size];
        }
    };
}
