/*
 * A page of VideoSimple items that can be passed through an Android Parcel. writeToParcel writes
 * list, total and hasNext in that order, and the Parcel constructor reads them back in the same
 * order. Changing one order without the other would shift every later read.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaginationVideoSimple implements Parcelable {
    public ArrayList<VideoSimple> list;
    public int total;
    public boolean hasNext;

    public PaginationVideoSimple() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList handles a null list, and createTypedArrayList then returns null, so a
        // null list survives the round trip.
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
        // A Parcel has no boolean writer here, so hasNext goes out as one byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected PaginationVideoSimple(Parcel in) {
        // VideoSimple.CREATOR rebuilds each element, so VideoSimple must be Parcelable.
        this.list = in.createTypedArrayList(VideoSimple.CREATOR);
        this.total = in.readInt();
        // Any non-zero byte reads back as true, which matches the 1 written for true.
        this.hasNext = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PaginationVideoSimple> CREATOR = new Parcelable.Creator<PaginationVideoSimple>() {
        @Override
        public PaginationVideoSimple createFromParcel(Parcel source) {
            return new PaginationVideoSimple(source);
        }

        @Override
        public PaginationVideoSimple[] newArray(int size) {
            return new PaginationVideoSimple[size];
        }
    };
}
