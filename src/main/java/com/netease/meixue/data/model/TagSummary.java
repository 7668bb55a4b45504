/*
 * A tag reduced to an id and name that can be passed between Android components as a Parcelable.
 * writeToParcel writes id then name, and the Parcel constructor, reached through CREATOR, reads
 * them in that same order. A null id or name is written and read back as null.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagSummary implements Parcelable {

    public String id;

    public String name;

    public TagSummary() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected TagSummary(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagSummary> CREATOR = new Creator<TagSummary>() {
        @Override
        public TagSummary createFromParcel(Parcel in) {
            return new TagSummary(in);
        }

        @Override
        public TagSummary[] newArray(int size) {
            return new TagSummary[size];
        }
    };
}
