/*
 * Parcelable triple of id, name and type, where type is one of the T_ constants and -1 means none.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageInfo implements Parcelable{

    public static final int T_NONE = -1;
    public static final int T_RECOMMEND = 1;
    public static final int T_CUSTOM = 2;
    public static final int T_VIDEO = 3;
    public static final int T_Q_AND_A = 4;

    public String id;
    public String name;
    public int type;

    public HomePageInfo(String id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, then type. The Parcel constructor reads them back in the same order, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.type);
    }

    /**
     * Protected, so instances come from parcels only through CREATOR. type reads back as whatever
     * int was written, with no check against the T_ constants.
     */
    protected HomePageInfo(Parcel parcel) {
        this.id = parcel.readString();
        this.name = parcel.readString();
        this.type = parcel.readInt();
    }

    public static final Creator<HomePageInfo> CREATOR = new Creator<HomePageInfo>() {
        @Override
        public HomePageInfo createFromParcel(Parcel parcel) {
            return new HomePageInfo(parcel);
        }

        @Override
        public HomePageInfo[] newArray(int i) {
            return new HomePageInfo[i];
        }
    };
}
