/*
 * Carries an image share whose content is imagePath, which may be a local file path or a web URL,
 * on top of the common title, summary, thumbnail and imageUrl. It round-trips through a Parcel by
 * letting the base class write and read its fields first and then appending imagePath, so the
 * writer and the Parcel constructor must keep that same order.
 */
package com.netease.meixue.social.lib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageMediaData extends ShareMediaData implements Parcelable {
    public String imagePath;

    ImageMediaData(){
    }

    ImageMediaData(Parcel in) {
        super(in);
        imagePath = in.readString();
    }

    @Override
    public String getType() {
        return SHARE_TYPE_IMAGE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imagePath);
    }

    public final static Parcelable.Creator<ImageMediaData> CREATOR = new Parcelable.Creator<ImageMediaData>() {
        @Override
        public ImageMediaData createFromParcel(Parcel in) {
            return new ImageMediaData(in);
        }

        @Override
        public ImageMediaData[] newArray(int size) {
            return new ImageMediaData[size];
        }
    };
}
