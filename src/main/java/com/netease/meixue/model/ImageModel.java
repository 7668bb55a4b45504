/*
 * Holds an uploaded image's key and uri and parcels them as two strings, key first and uri second.
 * CREATOR reads them back in that same order.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An uploaded image as the screens hold it: its storage key and its uri.
 */
public class ImageModel implements Parcelable {
    private String key;
    private String uri;

    public ImageModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are strings, so writing them in a different order than CREATOR reads would
        // silently swap key and uri instead of failing.
        dest.writeString(key);
        dest.writeString(uri);
    }

    public static final Creator<ImageModel> CREATOR = new Creator<ImageModel>() {
        public ImageModel createFromParcel(Parcel in) {
            ImageModel model = new ImageModel();
            model.key = in.readString();
            model.uri = in.readString();
            return model;
        }

        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
