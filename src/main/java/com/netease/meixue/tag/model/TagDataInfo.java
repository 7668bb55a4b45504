/*
 * Makes tag data Parcelable so it can cross Android component boundaries: the copy constructor
 * turns a plain TagInfo into a TagDataInfo, writeToParcel flattens the fields, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.netease.meixue.tag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.tag.TagInfo;

public class TagDataInfo extends TagInfo implements Parcelable {
    public TagDataInfo() {
    }

    /**
     * Copies each listed field from other by assignment, so shareInfoMap becomes the same object
     * reference and both instances share it.
     */
    public TagDataInfo(TagInfo other) {
        this.name = other.name;
        this.id = other.id;
        this.followed = other.followed;
        this.icon = other.icon;
        this.backgroundUrl = other.backgroundUrl;
        this.webUrl = other.webUrl;
        this.text = other.text;
        this.type = other.type;
        this.subType = other.subType;
        this.knowledgeBackgroundUrl = other.knowledgeBackgroundUrl;
        this.activityContent = other.activityContent;

        this.shareInfoMap = other.shareInfoMap;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in TagDataInfo(Parcel) field for field,
        // because swapping two writes would shift every later value read back.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.webUrl);
        dest.writeString(this.icon);
        dest.writeString(this.backgroundUrl);
        dest.writeString(this.knowledgeBackgroundUrl);
        dest.writeString(this.activityContent);
        dest.writeString(this.text);
        dest.writeInt(this.type);
        dest.writeInt(this.subType);
        // followed is stored as byte 1 or 0 and read back as true when the byte is nonzero.
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);

        dest.writeParcelable(this.shareInfoMap, flags);

        dest.writeInt(this.positive);
        dest.writeInt(this.negative);
        dest.writeInt(this.neutral);
    }

    protected TagDataInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.webUrl = in.readString();
        this.icon = in.readString();
        this.backgroundUrl = in.readString();
        this.knowledgeBackgroundUrl = in.readString();
        this.activityContent = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
        this.subType = in.readInt();
        this.followed = in.readByte() != 0;

        // The class loader of ShareInfoMap lets the parcel rebuild that nested Parcelable.
        this.shareInfoMap = in.readParcelable(ShareInfoMap.class.getClassLoader());

        this.positive = in.readInt();
        this.negative = in.readInt();
        this.neutral = in.readInt();
    }

    public static final Creator<TagDataInfo> CREATOR = new Creator<TagDataInfo>() {
        @Override
        public TagDataInfo createFromParcel(Parcel source) {
            return new TagDataInfo(source);
        }

        @Override
        public TagDataInfo[] newArray(int size) {
            return new TagDataInfo[size];
        }
    };
}
