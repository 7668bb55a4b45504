/*
 * Holds one repo entry's display data (author, title, cover, counters, tags, media contents, flags
 * and modify time) as a mutable bean that Android can pass between components through a Parcel.
 * The getters and setters only read and write fields. The only logic is the Parcelable pair:
 * writeToParcel and the Parcel constructor must walk the sixteen fields in the same order and with
 * the same types, because a Parcel carries no field names. Nested UserModel, ImageModel, TagModel
 * and MediaModel objects are parceled through their own Parcelable code.
 */
package com.netease.meixue.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RepoModel implements Parcelable {

    public int getEssenceStatus() {
        return mEssenceStatus;
    }

    public void setEssenceStatus(int essenceStatus) {
        this.mEssenceStatus = essenceStatus;
    }

    private String mId;
    private UserModel mAuthor;
    private String mTitle;
    private ImageModel mCover;
    private int mCoverImageSource;
    private int mProductCount;
    private int mReadCount;
    private int mLikeCount;
    private int mCommentCount;
    private String mImageUrl;
    private List<TagModel> mTags;
    private List<MediaModel> mContents;
    private boolean mCreateTimeline;
    private boolean mPrivate;
    private String mModifyTime;
    /**
     * Public, and also reached through getEssenceStatus and setEssenceStatus; it is the last value
     * in the parcel layout.
     */
    public int mEssenceStatus;

    /**
     * Leaves every reference field null, the counters at 0 and the flags false until the setters
     * fill them.
     */
    public RepoModel() {

    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.mModifyTime = modifyTime;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public UserModel getAuthor() {
        return mAuthor;
    }

    public void setAuthor(UserModel author) {
        mAuthor = author;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public ImageModel getCover() {
        return mCover;
    }

    public void setCover(ImageModel cover) {
        mCover = cover;
    }

    public int getCoverImageSource() {
        return mCoverImageSource;
    }

    public void setCoverImageSource(int coverImageSource) {
        mCoverImageSource = coverImageSource;
    }

    public int getProductCount() {
        return mProductCount;
    }

    public void setProductCount(int productCount) {
        mProductCount = productCount;
    }

    public int getReadCount() {
        return mReadCount;
    }

    public void setReadCount(int readCount) {
        mReadCount = readCount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public List<TagModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagModel> tags) {
        mTags = tags;
    }

    public boolean isCreateTimeline() {
        return mCreateTimeline;
    }

    public void setCreateTimeline(boolean createTimeline) {
        mCreateTimeline = createTimeline;
    }

    public List<MediaModel> getContents() {
        return mContents;
    }

    public void setContents(List<MediaModel> contents) {
        mContents = contents;
    }

    public boolean isPrivate() {
        return mPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        mPrivate = aPrivate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout, not the declaration order: mModifyTime goes before the
        // two flags, and the constructor below mirrors it exactly. A new field must be added at
        // the same position in both methods, or every later value is read into the wrong field.
        dest.writeString(this.mId);
        // A null author or cover is allowed: writeParcelable records a null marker, and
        // readParcelable returns null for it.
        dest.writeParcelable(this.mAuthor, flags);
        dest.writeString(this.mTitle);
        dest.writeParcelable(this.mCover, flags);
        dest.writeInt(this.mCoverImageSource);
        dest.writeInt(this.mProductCount);
        dest.writeInt(this.mReadCount);
        dest.writeInt(this.mLikeCount);
        dest.writeInt(this.mCommentCount);
        dest.writeString(this.mImageUrl);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so null and empty lists stay distinct.
        dest.writeTypedList(this.mTags);
        dest.writeTypedList(this.mContents);
        dest.writeString(this.mModifyTime);
        // Booleans travel as ints: true writes 1 and false writes 0, and the reader maps any
        // non-zero value back to true.
        dest.writeInt(this.mCreateTimeline ? 1 : 0);
        dest.writeInt(this.mPrivate ? 1 : 0);
        dest.writeInt(this.mEssenceStatus);
    }

    protected RepoModel(Parcel in) {
        this.mId = in.readString();
        // Passing the nested types' class loaders lets readParcelable find UserModel and
        // ImageModel when the Parcel is read in another component.
        this.mAuthor = in.readParcelable(UserModel.class.getClassLoader());
        this.mTitle = in.readString();
        this.mCover = in.readParcelable(ImageModel.class.getClassLoader());
        this.mCoverImageSource = in.readInt();
        this.mProductCount = in.readInt();
        this.mReadCount = in.readInt();
        this.mLikeCount = in.readInt();
        this.mCommentCount = in.readInt();
        this.mImageUrl = in.readString();
        // Each element is rebuilt by its type's CREATOR, and the result is a new ArrayList, not
        // the list instance that was written.
        this.mTags = in.createTypedArrayList(TagModel.CREATOR);
        this.mContents = in.createTypedArrayList(MediaModel.CREATOR);
        this.mModifyTime = in.readString();
        this.mCreateTimeline = in.readInt() != 0;
        this.mPrivate = in.readInt() != 0;
        this.mEssenceStatus = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild RepoModel objects and arrays of them; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<RepoModel> CREATOR = new Parcelable.Creator<RepoModel>() {
        @Override
        public RepoModel createFromParcel(Parcel source) {
            return new RepoModel(source);
        }

        @Override
        public RepoModel[] newArray(int size) {
            return new RepoModel[size];
        }
    };
}
