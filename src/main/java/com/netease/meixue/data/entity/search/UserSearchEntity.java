/*
 * User summary for search results that can be passed through a Parcel. writeToParcel writes each
 * field in declaration order, and the Parcel constructor reads them back in that same order.
 * CREATOR is what Android uses to rebuild single instances and arrays.
 */
package com.netease.meixue.data.entity.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.UserSource;

public class UserSearchEntity implements Parcelable{

    public String id;
    public String nickname;
    public String name;
    public String authDescription;
    public String age;
    public String skinType;
    public String avatarUrl;
    public long fansCount;
    public boolean followed;
    public int authType;
    public boolean vip;
    public UserSource source;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.name);
        dest.writeString(this.authDescription);
        dest.writeString(this.age);
        dest.writeString(this.skinType);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.fansCount);
        // Booleans go out as byte 1 or 0 and come back as true for any nonzero byte.
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.authType);
        dest.writeByte(this.vip ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.source, flags);
    }

    public UserSearchEntity() {
    }

    protected UserSearchEntity(Parcel in) {
        this.id = in.readString();
        this.nickname = in.readString();
        this.name = in.readString();
        this.authDescription = in.readString();
        this.age = in.readString();
        this.skinType = in.readString();
        this.avatarUrl = in.readString();
        this.fansCount = in.readLong();
        this.followed = in.readByte() != 0;
        this.authType = in.readInt();
        this.vip = in.readByte() != 0;
        // source is nested as its own parcelable and rebuilt with UserSource's class loader.
        this.source = in.readParcelable(UserSource.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserSearchEntity> CREATOR = new Parcelable.Creator<UserSearchEntity>() {
        @Override
        public UserSearchEntity createFromParcel(Parcel source) {
            return new UserSearchEntity(source);
        }

        @Override
        public UserSearchEntity[] newArray(int size) {
            return new UserSearchEntity[size];
        }
    };
}
