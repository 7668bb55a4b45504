/*
 * Carries a video share: targetUrl is the link the QQ handler sends as the share target, while
 * videoPath is kept and parcelled but not sent by that handler. The class extends the base Parcel
 * layout by appending targetUrl and then videoPath, and the Parcel constructor must read them back
 * in that exact order.
 */
package com.netease.meixue.social.lib.data;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoMediaData extends ShareMediaData implements Parcelable {
    public String targetUrl;
    public String videoPath;

    VideoMediaData() {
    }

    VideoMediaData(Parcel in) {
        super(in);
        targetUrl = in.readString();
        videoPath = in.readString();
    }

    @Override
    public String getType() {
        return SHARE_TYPE_VIDEO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUrl);
        dest.writeString(videoPath);
    }

    public final static Parcelable.Creator<VideoMediaData> CREATOR = new Parcelable.Creator<VideoMediaData>() {
        @Override
        public VideoMediaData createFromParcel(Parcel in) {
            return new VideoMediaData(in);
        }

        @Override
        public VideoMediaData[] newArray(int size) {
            return new VideoMediaData[size];
        }
    };
}
