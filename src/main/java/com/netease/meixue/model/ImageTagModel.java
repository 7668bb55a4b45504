/*
 * Parcelable label with x and y float coordinates, written name first and then the coordinates.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageTagModel implements Parcelable {
    public float x;
    public float y;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name goes first even though x and y are declared first. createFromParcel reads in
        // this same order, so the two must stay in step.
        dest.writeString(name);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
    }

    public static final Creator<ImageTagModel> CREATOR = new Creator<ImageTagModel>() {
        // Uses the implicit default constructor and assigns the public fields directly.
        public ImageTagModel createFromParcel(Parcel in) {
            ImageTagModel model = new ImageTagModel();
            model.name = in.readString();
            model.x = in.readFloat();
            model.y = in.readFloat();
            return model;
        }

        public ImageTagModel[] newArray(int size) {
            return new ImageTagModel[size];
        }
    };
}
