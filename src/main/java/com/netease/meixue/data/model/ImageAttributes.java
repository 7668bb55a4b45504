/*
 * Describes an image by URL, pixel width and height, and a noteImg flag, and can be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in the order url, width,
 * height, noteImg. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageAttributes implements Parcelable {

    public String url;

    public int width;

    public int height;

    public boolean noteImg;

    public ImageAttributes() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNoteImg() {
        return noteImg;
    }

    public void setNoteImg(boolean noteImg) {
        this.noteImg = noteImg;
    }

    protected ImageAttributes(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        // The flag travels as one byte, written below as 1 for true and 0 for false. Any non-zero
        // byte reads back as true.
        noteImg = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (noteImg ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageAttributes> CREATOR = new Creator<ImageAttributes>() {
        @Override
        public ImageAttributes createFromParcel(Parcel in) {
            return new ImageAttributes(in);
        }

        @Override
        public ImageAttributes[] newArray(int size) {
            return new ImageAttributes[size];
        }
    };
}
