/*
 * Carries a set of ids and values linked to one resource: its id and name, a note id with a score
 * and update time, a product id, a sku key and a user id. It is Parcelable. writeToParcel and the
 * Parcel constructor, called by CREATOR, move the eight fields in one fixed order, with strings
 * and longs interleaved.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserResContext implements Parcelable {

    public String id;

    public String name;

    public String noteId;

    public long noteScore;

    public long noteUpdateTime;

    public String productId;

    public String skuKey;

    public String userId;

    public UserResContext() {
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

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public long getNoteScore() {
        return noteScore;
    }

    public void setNoteScore(long noteScore) {
        this.noteScore = noteScore;
    }

    public long getNoteUpdateTime() {
        return noteUpdateTime;
    }

    public void setNoteUpdateTime(long noteUpdateTime) {
        this.noteUpdateTime = noteUpdateTime;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reads in the exact order writeToParcel writes: id, name, noteId, noteScore, noteUpdateTime,
     * productId, skuKey, userId. The two longs sit between strings, so reading one of them as a
     * string or out of place would misread every later field.
     */
    protected UserResContext(Parcel in) {
        id = in.readString();
        name = in.readString();
        noteId = in.readString();
        noteScore = in.readLong();
        noteUpdateTime = in.readLong();
        productId = in.readString();
        skuKey = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(noteId);
        dest.writeLong(noteScore);
        dest.writeLong(noteUpdateTime);
        dest.writeString(productId);
        dest.writeString(skuKey);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserResContext> CREATOR = new Creator<UserResContext>() {
        @Override
        public UserResContext createFromParcel(Parcel in) {
            return new UserResContext(in);
        }

        @Override
        public UserResContext[] newArray(int size) {
            return new UserResContext[size];
        }
    };
}
