/*
 * One search result with an id, title, cover image, author, read count, tags, pvid, abtest and an
 * essence status. writeToParcel writes ten fields in a fixed order, and the Parcel constructor,
 * called through CREATOR, reads them back in the same order. The author and tags go through Java
 * serialization rather than Parcelable.
 */
package com.netease.meixue.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable, so a page of search results can go with the arguments of the repo results page.
 */
public class RepoSearchSummary implements Parcelable {

    public String id;

    public String title;

    public String imageUrl;

    public int coverImageSource;

    public UserSummary author;

    public long readCount;

    public List<Tag> tags;

    public String pvid;

    public String abtest;

    public int essenceStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCoverImageSource() {
        return coverImageSource;
    }

    public void setCoverImageSource(int coverImageSource) {
        this.coverImageSource = coverImageSource;
    }

    public UserSummary getAuthor() {
        return author;
    }

    public void setAuthor(UserSummary author) {
        this.author = author;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public String getAbtest() {
        return abtest;
    }

    public void setAbtest(String abtest) {
        this.abtest = abtest;
    }

    public int getEssenceStatus() {
        return essenceStatus;
    }

    public void setEssenceStatus(int essenceStatus) {
        this.essenceStatus = essenceStatus;
    }

    public RepoSearchSummary() {
    }

    /**
     * Unchecked because readSerializable returns an untyped Serializable that is cast to
     * List<Tag>. The casts hold only if writeToParcel wrote a UserSummary, or null, and a list of
     * Tag. Tag implements Serializable, so the tag list survives this path.
     */
    @SuppressWarnings("unchecked")
    protected RepoSearchSummary(Parcel in) {
        id = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        coverImageSource = in.readInt();
        author = (UserSummary) in.readSerializable();
        readCount = in.readLong();
        tags = (List<Tag>) in.readSerializable();
        pvid = in.readString();
        abtest = in.readString();
        essenceStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeInt(coverImageSource);
        // Writes the author by Java serialization, so its whole object graph is copied into the
        // Parcel.
        dest.writeSerializable(author);
        dest.writeLong(readCount);
        // Copies tags into an ArrayList because writeSerializable needs a Serializable object, and
        // the List interface is not one. A null list stays null, so an absent list reads back as
        // null, not empty.
        dest.writeSerializable(tags == null ? null : new ArrayList<>(tags));
        dest.writeString(pvid);
        dest.writeString(abtest);
        dest.writeInt(essenceStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RepoSearchSummary> CREATOR = new Creator<RepoSearchSummary>() {
        @Override
        public RepoSearchSummary createFromParcel(Parcel in) {
            return new RepoSearchSummary(in);
        }

        @Override
        public RepoSearchSummary[] newArray(int size) {
            return new RepoSearchSummary[size];
        }
    };
}
