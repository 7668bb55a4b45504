/*
 * Holds a list of SkuNote objects with a type name and a review flag, and parcels them for passing
 * between Android components. The list is written as a typed list and rebuilt through
 * SkuNote.CREATOR, so SkuNote must be Parcelable. The reader must follow the writer's field order,
 * since the parcel holds no field names.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkuNoteSelector implements Parcelable {
    private List<SkuNote> mSkuNoteList;
    private String mTypeName;
    private boolean hasReview;


    public List<SkuNote> getSkuNoteList() {
        return mSkuNoteList;
    }

    public void setSkuNoteList(List<SkuNote> skuNoteList) {
        mSkuNoteList = skuNoteList;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        mTypeName = typeName;
    }

    public boolean isHasReview() {
        return hasReview;
    }

    public void setHasReview(boolean hasReview) {
        this.hasReview = hasReview;
    }


    public static final Parcelable.Creator<SkuNoteSelector> CREATOR = new Parcelable.Creator<SkuNoteSelector>() {
        @Override
        public SkuNoteSelector createFromParcel(Parcel source) {
            return new SkuNoteSelector(source);
        }

        @Override
        public SkuNoteSelector[] newArray(int size) {
            return new SkuNoteSelector[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a null list stays null after the round trip.
        dest.writeTypedList(this.mSkuNoteList);
        dest.writeString(this.mTypeName);
        // The flag is written as one byte and read back as true for any nonzero value.
        dest.writeByte(this.hasReview ? (byte) 1 : (byte) 0);
    }

    public SkuNoteSelector() {
    }

    /**
     * CREATOR calls this constructor. It reads the list, then the type name, then the flag,
     * matching writeToParcel.
     */
    protected SkuNoteSelector(Parcel in) {
        this.mSkuNoteList = in.createTypedArrayList(SkuNote.CREATOR);
        this.mTypeName = in.readString();
        this.hasReview = in.readByte() != 0;
    }
}
