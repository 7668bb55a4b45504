/*
 * Carries one image of a note or product for the photo browser, together with that resource's
 * type, id, author, text, url, title, praise count and praised flag, and the image's index among
 * total. Every field is mutable through setters. writeToParcel writes the eleven fields in
 * declaration order and CREATOR reads them back in exactly that order. The ints and strings are
 * interleaved, so a change on one side only shifts all later values and misreads them.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of a resource (a note or a product) in the photo browser, with the resource's author,
 * text, praise state and the image's place (index of total).
 */
public class ResourceImageModel implements Parcelable {
    private int type;
    private String id;
    private String authorId;
    private String authorName;
    private String content;
    private String url;
    private String title;
    private int praiseCount;
    private int index;
    private int total;
    private boolean praised;

    public ResourceImageModel() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is type, id, authorId, authorName, content, url, title, praiseCount, index, total,
     * praised. CREATOR must read in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(authorId);
        dest.writeString(authorName);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(praiseCount);
        dest.writeInt(index);
        dest.writeInt(total);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(praised ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ResourceImageModel> CREATOR = new Creator<ResourceImageModel>() {
        public ResourceImageModel createFromParcel(Parcel in) {
            ResourceImageModel model = new ResourceImageModel();
            // The read order mirrors writeToParcel one for one. For example, reading praiseCount
            // before title would consume a string slot as an int.
            model.type = in.readInt();
            model.id = in.readString();
            model.authorId = in.readString();
            model.authorName = in.readString();
            model.content = in.readString();
            model.url = in.readString();
            model.title = in.readString();
            model.praiseCount = in.readInt();
            model.index = in.readInt();
            model.total = in.readInt();
            // Any non-zero byte reads as true, matching the 1 written for true.
            model.praised = in.readByte() != 0;
            return model;
        }

        public ResourceImageModel[] newArray(int size) {
            return new ResourceImageModel[size];
        }
    };
}
