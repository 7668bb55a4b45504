/*
 * Carries a web page share whose link is targetUrl, sent as the QQ and Qzone target URL alongside
 * the common title, summary and imageUrl. Its Parcel form is the base fields followed by
 * targetUrl, read back in that order by the constructor that CREATOR calls.
 */
package com.netease.meixue.social.lib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class WebPageMediaData extends ShareMediaData implements Parcelable {
    public String targetUrl;

    WebPageMediaData() {
    }

    WebPageMediaData(Parcel in) {
        super(in);
        targetUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return SHARE_TYPE_WEB_PAGE;
    }

    public final static Parcelable.Creator<WebPageMediaData> CREATOR = new Parcelable.Creator<WebPageMediaData>() {
        @Override
        public WebPageMediaData createFromParcel(Parcel in) {
            return new WebPageMediaData(in);
        }

        @Override
        public WebPageMediaData[] newArray(int size) {
            return new WebPageMediaData[size];
        }
    };
}
