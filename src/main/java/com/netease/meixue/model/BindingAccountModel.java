/*
 * Parcelable copy of a bound account's ids, type, nickname, tokens, profile links and phone data,
 * filled from a BindingAccount through setData. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because Parcel reads values by position. CREATOR sends all
 * unparceling through that constructor.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.BindingAccount;

public class BindingAccountModel implements Parcelable {

    public String userId;
    public String openId;
    public int accountType;
    public String nickname;
    public String accessToken;
    public String refreshToken;
    public String imageUrl;
    public String profileUrl;
    public String mobile;
    public String area;
    public String unionId;
    /**
     * Copies every field by reference, and the source's type field lands in accountType. A null
     * bindingAccount throws NullPointerException.
     */
    public void setData(BindingAccount bindingAccount) {
        this.userId = bindingAccount.userId;
        this.openId = bindingAccount.openId;
        this.accountType = bindingAccount.type;
        this.nickname = bindingAccount.nickname;
        this.accessToken = bindingAccount.accessToken;
        this.refreshToken = bindingAccount.refreshToken;
        this.imageUrl = bindingAccount.imageUrl;
        this.profileUrl = bindingAccount.profileUrl;
        this.mobile = bindingAccount.mobile;
        this.area = bindingAccount.area;
        this.unionId = bindingAccount.unionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.openId);
        dest.writeInt(this.accountType);
        dest.writeString(this.nickname);
        dest.writeString(this.accessToken);
        dest.writeString(this.refreshToken);
        dest.writeString(this.imageUrl);
        dest.writeString(this.profileUrl);
        dest.writeString(this.mobile);
        dest.writeString(this.area);
        dest.writeString(this.unionId);
    }

    /**
     * Empty constructor for building an instance before calling setData.
     */
    public BindingAccountModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. accountType is the only int
     * between the strings.
     */
    protected BindingAccountModel(Parcel in) {
        this.userId = in.readString();
        this.openId = in.readString();
        this.accountType = in.readInt();
        this.nickname = in.readString();
        this.accessToken = in.readString();
        this.refreshToken = in.readString();
        this.imageUrl = in.readString();
        this.profileUrl = in.readString();
        this.mobile = in.readString();
        this.area = in.readString();
        this.unionId = in.readString();
    }

    public static final Creator<BindingAccountModel> CREATOR = new Creator<BindingAccountModel>() {
        @Override
        public BindingAccountModel createFromParcel(Parcel source) {
            return new BindingAccountModel(source);
        }

        @Override
        public BindingAccountModel[] newArray(int size) {
            return new BindingAccountModel[size];
        }
    };
}
