/*
 * Describes one purchase channel for a product: names, logo and icon, a link url, current and
 * original price as strings, a spec and a price trend. It is a Parcelable so it can travel between
 * Android components. writeToParcel and the Parcel constructor move the eleven fields in one fixed
 * order, ten strings and then the int priceTrend, and CREATOR calls that constructor on read.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelLink implements Parcelable {

    public String id;

    public String channelName;

    public String name;

    public String displayName;

    public String logoImageUrl;

    public String iconUrl;

    public String url;

    /**
     * Held as a string, so this model does no numeric parsing or rounding of the price.
     */
    public String price;

    public String originalPrice;

    public String spec;

    /**
     * ChannelLinkMapper.hasPriceStatus reads any non-zero value as a price rise or fall. Zero, the
     * default, means no status background.
     */
    public int priceTrend;

    public ChannelLink() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getPriceTrend() {
        return priceTrend;
    }

    public void setPriceTrend(int priceTrend) {
        this.priceTrend = priceTrend;
    }

    /**
     * Must read in the same order writeToParcel writes. For example, swapping price and
     * originalPrice here would show the original price as the current one without any error.
     */
    protected ChannelLink(Parcel in) {
        id = in.readString();
        channelName = in.readString();
        name = in.readString();
        displayName = in.readString();
        logoImageUrl = in.readString();
        iconUrl = in.readString();
        url = in.readString();
        price = in.readString();
        originalPrice = in.readString();
        spec = in.readString();
        priceTrend = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(channelName);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(logoImageUrl);
        dest.writeString(iconUrl);
        dest.writeString(url);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeString(spec);
        dest.writeInt(priceTrend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelLink> CREATOR = new Creator<ChannelLink>() {
        @Override
        public ChannelLink createFromParcel(Parcel in) {
            return new ChannelLink(in);
        }

        @Override
        public ChannelLink[] newArray(int size) {
            return new ChannelLink[size];
        }
    };
}
