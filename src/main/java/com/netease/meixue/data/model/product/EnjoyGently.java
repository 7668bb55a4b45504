/*
 * Holds four strings, an icon content, a display name, a price kept as text and a URL. It can be
 * parcelled and compared by value. writeToParcel and the Parcel constructor share one field order,
 * and equals and hashCode both use all four fields.
 */
package com.netease.meixue.data.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public class EnjoyGently implements Parcelable {

    public String iconContent;

    public String displayName;

    public String price;

    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.iconContent);
        dest.writeString(this.displayName);
        dest.writeString(this.price);
        dest.writeString(this.url);
    }

    public EnjoyGently() {
    }

    protected EnjoyGently(Parcel in) {
        this.iconContent = in.readString();
        this.displayName = in.readString();
        this.price = in.readString();
        this.url = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; ProductV2 reads this type back with
     * readParcelable and this class's loader.
     */
    public static final Parcelable.Creator<EnjoyGently> CREATOR = new Parcelable.Creator<EnjoyGently>() {
        @Override
        public EnjoyGently createFromParcel(Parcel source) {
            return new EnjoyGently(source);
        }

        @Override
        public EnjoyGently[] newArray(int size) {
            return new EnjoyGently[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnjoyGently)) return false;

        EnjoyGently that = (EnjoyGently) o;

        if (iconContent != null ? !iconContent.equals(that.iconContent) : that.iconContent != null)
            return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        return url != null ? url.equals(that.url) : that.url == null;

    }

    @Override
    public int hashCode() {
        int result = iconContent != null ? iconContent.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }
}
