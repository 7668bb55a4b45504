/*
 * Push payload that parcels as six strings and then two ints. The protected constructor reads them
 * in exactly the order writeToParcel writes them, so reordering either side shifts every later
 * field.
 */
package com.netease.meixue.model.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushContent implements Parcelable {

    public String type;

    public String url;

    public String link;

    public String title;

    public String description;

    /**
     * Holds "dummy" only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    public String pushId = "dummy";

    public int source;

    public int pushChannel;

    public PushContent() {
    }

    protected PushContent(Parcel in) {
        type = in.readString();
        url = in.readString();
        link = in.readString();
        title = in.readString();
        description = in.readString();
        pushId = in.readString();
        source = in.readInt();
        pushChannel = in.readInt();
    }

    public static final Creator<PushContent> CREATOR = new Creator<PushContent>() {
        @Override
        public PushContent createFromParcel(Parcel in) {
            return new PushContent(in);
        }

        @Override
        public PushContent[] newArray(int size) {
            return new PushContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(link);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(pushId);
        dest.writeInt(source);
        dest.writeInt(pushChannel);
    }
}
