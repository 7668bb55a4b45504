/*
 * Carries what is needed to share one resource (titles, image and share URLs, resource id and
 * type, default-image flag) between Android components. It is either filled from a data-layer
 * ShareInfo through setData or rebuilt from a Parcel. The write and read code must keep the same
 * order for all seven fields.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.model.ShareInfo;

public class ShareInfoModel implements Parcelable {

    public String shareTitle;
    public String subTitle;
    public String imageUrl;
    public String shareUrl;
    public String resId;
    public int resType;
    public boolean isDefaultImage;

    /**
     * Copies the seven fields one by one; a null shareInfo throws NullPointerException.
     */
    public void setData(ShareInfo shareInfo) {
        this.shareTitle = shareInfo.shareTitle;
        this.subTitle = shareInfo.subTitle;
        this.imageUrl = shareInfo.imageUrl;
        this.shareUrl = shareInfo.shareUrl;
        this.resId = shareInfo.resId;
        this.resType = shareInfo.resType;
        this.isDefaultImage = shareInfo.isDefaultImage;
    }

    public ShareInfoModel() {

    }

    protected ShareInfoModel(Parcel in) {
        this.shareTitle = in.readString();
        this.subTitle = in.readString();
        this.imageUrl = in.readString();
        this.shareUrl = in.readString();
        this.resId = in.readString();
        this.resType = in.readInt();
        // The flag is stored as a single byte, 1 for true and 0 for false, so it must be read with
        // readByte, not readInt.
        this.isDefaultImage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, since values are read back by
        // position.
        dest.writeString(this.shareTitle);
        dest.writeString(this.subTitle);
        dest.writeString(this.imageUrl);
        dest.writeString(this.shareUrl);
        dest.writeString(this.resId);
        dest.writeInt(this.resType);
        dest.writeByte((byte) (this.isDefaultImage ? 1 : 0));
    }

    public static final Parcelable.Creator<ShareInfoModel> CREATOR = new Parcelable.Creator<ShareInfoModel>() {
        @Override
        public ShareInfoModel createFromParcel(Parcel source) {
            return new ShareInfoModel(source);
        }

        @Override
        public ShareInfoModel[] newArray(int size) {
            return new ShareInfoModel[size];
        }
    };
}
