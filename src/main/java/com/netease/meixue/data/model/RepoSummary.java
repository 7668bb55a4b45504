/*
 * Mutable summary of a repo for list display: id, title, author, a cover URL string, counts, text,
 * tags, type, tracking values and a time tip. Each private field has a getter and setter that only
 * return or assign it, with no checks or copies. needCoverMask is the only derived value. Unset
 * ints read 0 and unset references read null.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class RepoSummary {
    private String mId;
    private String mTitle;
    private User mAuthor;
    /**
     * Unlike Repo, which stores the cover as an Image, the cover here is a plain String.
     */
    private String mCover;
    private String mCoverAttachmentUrl;
    private int mCoverImageSource;
    private int mProductCount;
    private int mReadCount;
    private int mLikeCount;
    private int mPraiseCount;
    private String mText;
    private boolean mPrivate;
    private List<Tag> mTags;
    private int mType;
    private String mPvid;
    private String mAbtest;
    private String mTimeTip;
    private int mEssenceStatus;

    public int getEssenceStatus() {
        return mEssenceStatus;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the field would
     * never change.
     */
    public void setEssenceStatus(int mEssenceStatus) {
        this.mEssenceStatus = mEssenceStatus;
    }


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public User getAuthor() {
        return mAuthor;
    }

    /**
     * The parameter is named creator but is stored as the author.
     */
    public void setAuthor(User creator) {
        this.mAuthor = creator;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        this.mCover = cover;
    }

    public String getCoverAttachmentUrl() {
        return mCoverAttachmentUrl;
    }

    public void setCoverAttachmentUrl(String coverAttachmentUrl) {
        this.mCoverAttachmentUrl = coverAttachmentUrl;
    }

    public int getCoverImageSource() {
        return mCoverImageSource;
    }

    public void setCoverImageSource(int coverImageSource) {
        this.mCoverImageSource = coverImageSource;
    }

    public int getProductCount() {
        return mProductCount;
    }

    public void setProductCount(int productCount) {
        this.mProductCount = productCount;
    }

    public int getReadCount() {
        return mReadCount;
    }

    public void setReadCount(int readCount) {
        this.mReadCount = readCount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        this.mLikeCount = likeCount;
    }

    public int getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.mPraiseCount = praiseCount;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    /**
     * True only for cover source 3; an unset source reads 0 and gives false, as does any other
     * value.
     */
    public boolean needCoverMask() {
        return mCoverImageSource == 3;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public boolean isPrivate() {
        return mPrivate;
    }

    public void setPrivate(boolean aPrivate) {
        this.mPrivate = aPrivate;
    }

    public void setTags(List<Tag> tag) {
        this.mTags = tag;
    }

    public List<Tag> getTags() {
        return mTags;
    }

    public String getAbtest() {
        return mAbtest;
    }

    public void setAbtest(String abtest) {
        this.mAbtest = abtest;
    }

    public String getPvid() {
        return mPvid;
    }

    /**
     * Same shadowing as setEssenceStatus: this. selects the field.
     */
    public void setPvid(String mPvid) {
        this.mPvid = mPvid;
    }

    public String getTimeTip() {
        return mTimeTip;
    }

    public void setTimeTip(String timeTip) {
        this.mTimeTip = timeTip;
    }
}
