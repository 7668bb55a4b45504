/*
 * Describes where a user account comes from, with a numeric source type, a display name and two
 * icon strings. It travels inside User through parcels and Java serialization, so it implements
 * both Parcelable and Serializable.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSource implements Parcelable, java.io.Serializable {

    /**
     * Known sourceType codes. The values are not contiguous; no code 2 is defined here.
     */
    public static final int MEIXUE = 0;
    public static final int YOUTUBE = 1;
    public static final int CRAWLED = 3;

    /**
     * Catch-all code for a source not listed above.
     */
    public static final int OTHER = -1;

    public int sourceType;
    public String name;
    public String icon;
    public String iconWhite;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the UserSource(Parcel) constructor exactly, because the parcel
        // carries no field names.
        dest.writeInt(this.sourceType);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.iconWhite);
    }

    public UserSource() {
    }

    protected UserSource(Parcel in) {
        this.sourceType = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.iconWhite = in.readString();
    }

    public static final Parcelable.Creator<UserSource> CREATOR = new Parcelable.Creator<UserSource>() {
        public UserSource createFromParcel(Parcel source) {
            return new UserSource(source);
        }

        public UserSource[] newArray(int size) {
            return new UserSource[size];
        }
    };
}
