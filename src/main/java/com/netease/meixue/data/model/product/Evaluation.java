/*
 * Carries an image, title and URL, an integer resType and a resId, and parcels them as four
 * strings and one int. The Parcel constructor must read in the same order writeToParcel writes,
 * with the int fourth. There is no equals override, so instances compare by identity.
 */
package com.netease.meixue.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public class Evaluation implements Parcelable {

    public String image;

    public String title;

    public String url;

    public int resType;

    public String resId;

    public Evaluation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.resType);
        dest.writeString(this.resId);
    }

    protected Evaluation(Parcel in) {
        this.image = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.resType = in.readInt();
        this.resId = in.readString();
    }

    /**
     * Delegates to the Parcel constructor; ProductV2 passes this CREATOR to createTypedArrayList
     * to rebuild its evaluations list.
     */
    public static final Creator<Evaluation> CREATOR = new Creator<Evaluation>() {
        @Override
        public Evaluation createFromParcel(Parcel source) {
            return new Evaluation(source);
        }

        @Override
        public Evaluation[] newArray(int size) {
            return new Evaluation[size];
        }
    };
}
