/*
 * Base of the four share payload types, holding the fields every share carries and the type
 * strings that name each subclass. Subclasses report their kind through getType and extend the
 * Parcel layout: the base writes title, summary, thumbnail and imageUrl in that order, and the
 * Parcel constructor reads them back in the same order.
 */
package com.netease.meixue.social.lib.data;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareMediaData implements Parcelable {
    public static final String SHARE_TYPE_IMAGE = "image";
    public static final String SHARE_TYPE_VIDEO = "video";
    public static final String SHARE_TYPE_WEB_PAGE = "webPage";
    public static final String SHARE_TYPE_TEXT = "text";

    public String title;
    public String summary;
    public byte[] thumbnail;
    public String imageUrl;

    ShareMediaData() {

    }

    protected ShareMediaData(Parcel in) {
        title = in.readString();
        summary = in.readString();
        thumbnail = in.createByteArray();
        imageUrl = in.readString();
    }

    public abstract String getType();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeByteArray(thumbnail);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
