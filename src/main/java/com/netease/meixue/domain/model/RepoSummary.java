/*
 * Compact repo record for lists: author, title, cover stored as a URL string, read, like and
 * product counts, text, and the cover source with its attachment URL, all behind plain getters and
 * setters. Only needCoverMask works anything out, and it does so from the cover source value.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Image;

public class RepoSummary {
    private String mId;
    private User mAuthor;
    private String mTitle;
    /**
     * Stored as a string here, while Repo keeps its cover as an Image object.
     */
    private String mCover;
    private int mReadCount;
    private int mLikeCount;
    private String mText;
    private int mProductCount;
    private int mCoverImageSource;
    /**
     * Kept apart from mCover, and no method here picks one over the other.
     */
    private String mCoverAttachmentUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public User getAuthor() {
        return mAuthor;
    }

    public void setAuthor(User author) {
        mAuthor = author;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }


    public String getCoverAttachmentUrl() {
        return mCoverAttachmentUrl;
    }

    public void setCoverAttachmentUrl(String coverAttachmentUrl) {
        mCoverAttachmentUrl = coverAttachmentUrl;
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

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    /**
     * True only when the cover source equals 3. For 0, which is the value before
     * setCoverImageSource runs, or for any other value, it returns false.
     */
    public boolean needCoverMask() {
        return mCoverImageSource == 3;
    }
}
