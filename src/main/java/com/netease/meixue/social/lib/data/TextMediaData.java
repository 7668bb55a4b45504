/*
 * Carries a plain text share on top of the common fields. Its Parcel form is the base fields
 * followed by text, read back in that order by the Parcel constructor that CREATOR calls.
 */
package com.netease.meixue.social.lib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TextMediaData extends ShareMediaData implements Parcelable {
    public String text;

    TextMediaData() {
    }

    TextMediaData(Parcel in) {
        super(in);
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return SHARE_TYPE_TEXT;
    }

    /**
     * Used by Android to rebuild the object from an intent extra, as the share callback activities
     * do with getParcelableExtra.
     */
    public final static Parcelable.Creator<TextMediaData> CREATOR = new Parcelable.Creator<TextMediaData>() {
        @Override
        public TextMediaData createFromParcel(Parcel in) {
            return new TextMediaData(in);
        }

        @Override
        public TextMediaData[] newArray(int size) {
            return new TextMediaData[size];
        }
    };
}
