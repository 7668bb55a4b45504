/*
 * Pairs externShareInfo and inappShareInfo so they can travel together in an Android Parcel or be
 * duplicated. Parceling writes each ShareInfo with Java serialization and reads them back in the
 * same order. copy() gives a copy that shares no ShareInfo objects and allows either entry to be
 * null.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoMap implements Parcelable {
    public ShareInfo externShareInfo;
    public ShareInfo inappShareInfo;

    public ShareInfoMap() {
    }

    public static final Creator<ShareInfoMap> CREATOR = new Creator<ShareInfoMap>() {
        @Override
        public ShareInfoMap createFromParcel(Parcel in) {
            return new ShareInfoMap(in);
        }

        @Override
        public ShareInfoMap[] newArray(int size) {
            return new ShareInfoMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, extern first. Changing the order on
        // only one side would swap the two objects.
        dest.writeSerializable(externShareInfo);
        dest.writeSerializable(inappShareInfo);
    }

    /**
     * CREATOR uses this constructor to rebuild a map from a parcel. An entry written as null is
     * read back as null.
     */
    protected ShareInfoMap(Parcel in) {
        externShareInfo = (ShareInfo) in.readSerializable();
        inappShareInfo = (ShareInfo) in.readSerializable();
    }

    public ShareInfoMap copy() {
        // Each non-null entry is duplicated through ShareInfo.copy(), and a null entry stays null
        // in the copy.
        ShareInfo inappInfo = inappShareInfo == null ? null : inappShareInfo.copy();
        ShareInfo externInfo = externShareInfo == null ? null : externShareInfo.copy();
        ShareInfoMap infoMap = new ShareInfoMap();
        infoMap.externShareInfo = externInfo;
        infoMap.inappShareInfo = inappInfo;
        return infoMap;
    }
}
