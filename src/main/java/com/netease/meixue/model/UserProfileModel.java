/*
 * Parcelable copy of a UserProfile that lets profile data travel in a Parcel. setData copies the
 * plain fields and converts region and skinType into their own model types. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.UserProfile;

public class UserProfileModel implements Parcelable {
    public String id;
    public String avatarNosKey;
    public String backgroundNosKey;
    public int gender;
    public String nickname;
    public long birthday;
    public RegionalismModel region;
    public IdNamePairModel skinType;
    public String signature;


    public void setData(UserProfile profile) {
        id = profile.id;
        avatarNosKey = profile.avatarNosKey;
        backgroundNosKey = profile.backgroundNosKey;
        gender = profile.gender;
        nickname = profile.nickname;
        birthday = profile.birthday;
        signature = profile.signature;
        // When the profile has no region or skin type, the existing value is kept, so calling
        // setData again on the same instance can leave a value from an earlier profile.
        if (profile.region != null) {
            region = new RegionalismModel();
            region.setData(profile.region);
        }
        if (profile.skinType != null) {
            skinType = new IdNamePairModel();
            skinType.setData(profile.skinType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, avatar key, background key, gender, nickname, birthday, signature,
        // region, skinType; the constructor below reads in exactly this order, and changing one
        // side alone shifts values into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.avatarNosKey);
        dest.writeString(this.backgroundNosKey);
        dest.writeInt(this.gender);
        dest.writeString(this.nickname);
        dest.writeLong(this.birthday);
        dest.writeString(this.signature);
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.skinType, flags);
    }

    public UserProfileModel() {
    }

    protected UserProfileModel(Parcel in) {
        this.id = in.readString();
        this.avatarNosKey = in.readString();
        this.backgroundNosKey = in.readString();
        this.gender = in.readInt();
        this.nickname = in.readString();
        this.birthday = in.readLong();
        this.signature = in.readString();
        // Each nested parcelable is read with its own class loader so it can be recreated.
        this.region = in.readParcelable(RegionalismModel.class.getClassLoader());
        this.skinType = in.readParcelable(IdNamePairModel.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserProfileModel> CREATOR = new Parcelable.Creator<UserProfileModel>() {
        @Override
        public UserProfileModel createFromParcel(Parcel source) {
            return new UserProfileModel(source);
        }

        @Override
        public UserProfileModel[] newArray(int size) {
            return new UserProfileModel[size];
        }
    };
}
