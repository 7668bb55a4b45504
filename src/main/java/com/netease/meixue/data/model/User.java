/*
 * Holds a user's public profile as a plain data object that Gson fills from JSON, that Android
 * passes between components as a Parcelable, and that Java can serialize. getUserByUserDetail
 * narrows the richer UserDetail into this shape. The parcel writer and the parcel constructor
 * share one field order. equals and hashCode read the same fifteen fields. A new field therefore
 * has to be added in all four places together.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Parcelable,Serializable {
    public String id;
    public String avatarUrl;
    /**
     * Gson fills this field from any one of the keys name, nickname or nickName, so responses that
     * use different keys all land here.
     */
    @SerializedName(value = "name", alternate = {"nickname", "nickName"})
    public String name;
    public String age;
    public IdNamePair skinType;
    public int gender;
    public boolean followed;
    public boolean vip;
    public String signature;
    public int authType;
    /**
     * Gson fills this from either authDescription or description in JSON. When converting from
     * UserDetail, the value comes from its description field.
     */
    @SerializedName(value = "authDescription", alternate = "description")
    public String authDescription;
    public String activeness;
    public int draftCount;
    public UserSource source;
    public Regionalism region;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        // Matches any User instance, subclasses included. Every field is compared with a null-safe
        // check, so two null values count as equal.
        return gender == user.gender &&
                followed == user.followed &&
                vip == user.vip &&
                authType == user.authType &&
                draftCount == user.draftCount &&
                (id != null ? id.equals(user.id) : user.id == null) &&
                (avatarUrl != null ? avatarUrl.equals(user.avatarUrl) : user.avatarUrl == null) &&
                (name != null ? name.equals(user.name) : user.name == null) &&
                (age != null ? age.equals(user.age) : user.age == null) &&
                (skinType != null ? skinType.equals(user.skinType) : user.skinType == null) &&
                (signature != null ? signature.equals(user.signature) : user.signature == null) &&
                (authDescription != null ? authDescription.equals(user.authDescription) : user.authDescription == null) &&
                (activeness != null ? activeness.equals(user.activeness) : user.activeness == null) &&
                (source != null ? source.equals(user.source) : user.source == null) &&
                (region != null ? region.equals(user.region) : user.region == null);

    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals through a multiply-by-31 chain, with nulls and false
        // adding 0. For example, a user whose fields are all null, zero or false hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (age != null ? age.hashCode() : 0);
        result = 31 * result + (skinType != null ? skinType.hashCode() : 0);
        result = 31 * result + gender;
        result = 31 * result + (followed ? 1 : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (signature != null ? signature.hashCode() : 0);
        result = 31 * result + authType;
        result = 31 * result + (authDescription != null ? authDescription.hashCode() : 0);
        result = 31 * result + (activeness != null ? activeness.hashCode() : 0);
        result = 31 * result + draftCount;
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    /**
     * Returns null for a null detail. Otherwise it copies the shared fields by reference, renaming
     * isVip to vip, description to authDescription and unPublishedRepoCount to draftCount.
     * activeness and source are not set and stay null.
     */
    public static User getUserByUserDetail(UserDetail userDetail) {
        User user = null;
        if (userDetail != null) {
            user = new User();
            user.id = userDetail.id;
            user.avatarUrl = userDetail.avatarUrl;
            user.name = userDetail.name;
            user.age = userDetail.age;
            // skinType is always a new, non-null pair, even when the detail has none. In that case
            // both its id and name are null, so equals treats this user as different from one
            // whose skinType is null.
            user.skinType = new IdNamePair();
            user.skinType.id = userDetail.skinType == null ? null : userDetail.skinType.id;
            user.skinType.name = userDetail.skinType == null ? null : userDetail.skinType.name;
            user.gender = userDetail.gender;
            user.followed = userDetail.followed;
            user.vip = userDetail.isVip;
            user.signature = userDetail.signature;
            user.authType = userDetail.authType;
            user.authDescription = userDetail.description;
            user.draftCount = userDetail.unPublishedRepoCount;
            user.region = userDetail.region;
        }
        return user;
    }

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the User(Parcel) constructor. Each value must be
        // read back in exactly this sequence, or every later field reads the wrong bytes.
        dest.writeString(this.id);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.name);
        dest.writeString(this.age);
        dest.writeParcelable(this.skinType, flags);
        dest.writeInt(this.gender);
        // Each boolean is written as a single byte, 1 or 0. Any non-zero byte is read back as
        // true.
        dest.writeByte(followed ? (byte) 1 : (byte) 0);
        dest.writeByte(vip ? (byte) 1 : (byte) 0);
        dest.writeString(this.signature);
        dest.writeInt(this.authType);
        dest.writeString(this.authDescription);
        dest.writeString(this.activeness);
        dest.writeInt(this.draftCount);
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.region,flags);
    }

    protected User(Parcel in) {
        this.id = in.readString();
        this.avatarUrl = in.readString();
        this.name = in.readString();
        this.age = in.readString();
        // Each nested parcelable needs its class loader so the parcel can rebuild the right class.
        this.skinType = in.readParcelable(IdNamePair.class.getClassLoader());
        this.gender = in.readInt();
        this.followed = in.readByte() != 0;
        this.vip = in.readByte() != 0;
        this.signature = in.readString();
        this.authType = in.readInt();
        this.authDescription = in.readString();
        this.activeness = in.readString();
        this.draftCount = in.readInt();
        this.source = in.readParcelable(UserSource.class.getClassLoader());
        this.region = in.readParcelable(Regionalism.class.getClassLoader());
    }

    /**
     * Lets Android rebuild User objects and arrays from a parcel by delegating to the parcel
     * constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
