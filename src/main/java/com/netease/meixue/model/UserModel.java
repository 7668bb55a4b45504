/*
 * Holds a user's profile data and passes it between Android components through a Parcel. The id is
 * fixed at construction, and every other field is set through a setter. The skin type, an
 * IdNamePair, is written as two strings rather than as a nested Parcelable, and the Parcel
 * constructor rebuilds it. Both methods must keep the same order for all ten values.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.IdNamePair;

public class UserModel implements Parcelable {

    /**
     * Final, so only a constructor can set it; there is no setter.
     */
    private final String mId;
    private String mAvatarUrl;
    private String mName;
    private String mEmail;
    private String mDescription;
    private int mAuthType;
    private int mFollowers;
    private String mAge;
    private IdNamePair mSkinType;

    public UserModel(String id) {
        this.mId = id;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getId() {
        return mId;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public int getAuthType() {
        return mAuthType;
    }

    public void setAuthType(int authType) {
        mAuthType = authType;
    }

    public String getAge() {
        return mAge;
    }

    public void setAge(String age) {
        mAge = age;
    }

    public IdNamePair getSkinType() {
        return mSkinType;
    }

    public void setSkinType(IdNamePair skinType) {
        mSkinType = skinType;
    }

    public int getFollowers() {
        return mFollowers;
    }

    public void setFollowers(int followers) {
        this.mFollowers = followers;
    }

    @Override
    public String toString() {
        // Builds debug text with the id, the avatar URL (labelled cover url), name, email,
        // description and followers; it leaves out auth type, age and skin type.
        StringBuilder sb = new StringBuilder();

        sb.append("***** User Model Details *****").append("\n");
        sb.append("id=" + getId()).append("\n");
        sb.append("cover url=" + getAvatarUrl()).append("\n");
        sb.append("fullname=" + getName()).append("\n");
        sb.append("email=" + getEmail()).append("\n");
        sb.append("description=" + getDescription()).append("\n");
        sb.append("followers=" + getFollowers()).append("\n");
        sb.append("*******************************");

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mAvatarUrl);
        dest.writeString(this.mName);
        dest.writeString(this.mEmail);
        dest.writeString(this.mDescription);
        dest.writeInt(this.mAuthType);
        dest.writeInt(this.mFollowers);
        dest.writeString(this.mAge);
        // A null skin type is written as two null strings, so the reader always consumes exactly
        // two values at this point.
        if(this.mSkinType != null) {
            dest.writeString(this.mSkinType.id);
            dest.writeString(this.mSkinType.name);
        } else {
            dest.writeString(null);
            dest.writeString(null);
        }
    }

    protected UserModel(Parcel in) {
        this.mId = in.readString();
        this.mAvatarUrl = in.readString();
        this.mName = in.readString();
        this.mEmail = in.readString();
        this.mDescription = in.readString();
        this.mAuthType = in.readInt();
        this.mFollowers = in.readInt();
        this.mAge = in.readString();
        String skinId = in.readString();
        String skinName = in.readString();
        // The pair is rebuilt when either string is present. For example, id "3" with a null name
        // comes back as a pair with id "3" and a null name. A pair whose id and name were both
        // null is written the same way as no pair, so it comes back as a null mSkinType.
        if(skinId != null || skinName != null) {
            this.mSkinType = new IdNamePair();
            this.mSkinType.id = skinId;
            this.mSkinType.name = skinName;
        }
    }

    /**
     * Android uses CREATOR to rebuild UserModel objects and arrays of them; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel source) {
            return new UserModel(source);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
