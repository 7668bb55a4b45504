/*
 * Extends SkuNote with a model name. It becomes Parcelable by writing eight values read through
 * SkuNote's getters plus modelName, then restoring them through setters on a new instance. Only
 * those nine values cross the Parcel.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.SkuNote;

public class SkuNoteModel extends SkuNote implements Parcelable {

    private String modelName;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // modelName sits between the review flag and noteId, and CREATOR reads in this exact
        // order, so inserting a value means changing both places.
        dest.writeString(getId());
        dest.writeString(getZhName());
        dest.writeString(getEnName());
        dest.writeString(getMixName());
        dest.writeString(getSkuProperty());
        dest.writeString(getImageUrl());
        // hasReview is written as one byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte((byte)(isHasReview() ? 1 : 0));
        dest.writeString(getModelName());
        dest.writeString(getNoteId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SkuNoteModel> CREATOR = new Parcelable.Creator<SkuNoteModel>() {
        @Override
        public SkuNoteModel createFromParcel(Parcel source) {
            // Built with the no-argument constructor and setters rather than a Parcel constructor,
            // so each written value needs a matching setter.
            SkuNoteModel model = new SkuNoteModel();
            model.setId(source.readString());
            model.setZhName(source.readString());
            model.setEnName(source.readString());
            model.setMixName(source.readString());
            model.setSkuProperty(source.readString());
            model.setImageUrl(source.readString());
            model.setHasReview(source.readByte() != 0);
            model.setModelName(source.readString());
            model.setNoteId(source.readString());
            return model;
        }

        @Override
        public SkuNoteModel[] newArray(int size) {
            return new SkuNoteModel[size];
        }
    };

    @Override
    public String toString() {
        // Uses getNameMap rather than the single name fields, and that value is not itself written
        // to the Parcel.
        return "skuName:" + getNameMap() + ", skuModel:" + getModelName();
    }
}
