/*
 * Search result summary that can be passed through a Parcel. writeToParcel flattens the fields in
 * a fixed order, and CREATOR rebuilds an instance through the Parcel constructor, which reads that
 * same order back. The author travels as a nested UserSearchEntity parcel and the tags travel as a
 * list.
 */
package com.netease.meixue.data.entity.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.meixue.data.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class RepoSearchSummaryEntity implements Parcelable {

    public String id;
    public String imageUrl;
    public long count;
    public String title;
    public long readCount;
    public UserSearchEntity author;
    public long productCount;
    public List<TagEntity> tags;

    public String abtest;
    public String pvid;
    public int coverImageSource;
    public int essenceStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.count);
        dest.writeString(this.title);
        dest.writeLong(this.readCount);
        dest.writeParcelable(this.author, flags);
        dest.writeLong(this.productCount);
        dest.writeList(this.tags);

        dest.writeString(this.abtest);
        dest.writeString(this.pvid);

        dest.writeInt(coverImageSource);
        dest.writeInt(essenceStatus);
    }

    public RepoSearchSummaryEntity() {
    }

    protected RepoSearchSummaryEntity(Parcel in) {
        this.id = in.readString();
        this.imageUrl = in.readString();
        this.count = in.readLong();
        this.title = in.readString();
        this.readCount = in.readLong();
        // The class loader lets the parcel instantiate the nested UserSearchEntity.
        this.author = in.readParcelable(UserSearchEntity.class.getClassLoader());
        this.productCount = in.readLong();
        // readList fills an existing list, so one is created first; as a result, tags is non-null
        // after unparcelling.
        this.tags = new ArrayList<TagEntity>();
        in.readList(this.tags, TagEntity.class.getClassLoader());

        this.abtest = in.readString();
        this.pvid = in.readString();

        this.coverImageSource = in.readInt();
        this.essenceStatus = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild instances, so it must stay public static final
     * and keep the name CREATOR.
     */
    public static final Parcelable.Creator<RepoSearchSummaryEntity> CREATOR = new Parcelable.Creator<RepoSearchSummaryEntity>() {
        @Override
        public RepoSearchSummaryEntity createFromParcel(Parcel source) {
            return new RepoSearchSummaryEntity(source);
        }

        @Override
        public RepoSearchSummaryEntity[] newArray(int size) {
            return new RepoSearchSummaryEntity[size];
        }
    };
}
