/*
 * Holds one repo as a mutable bean: title, type, cover image with its source and attachment URL,
 * read, like, product and comment counts, liked state, author, tags, content blocks, comments,
 * modify time, image URL and share data. Each setter stores the value it is given, and each getter
 * hands back the stored reference, so a list passed in is shared with the caller and not copied.
 * Nothing is checked: an unset reference reads as null and an unset number or flag as zero or
 * false.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.Tag;

import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;

import java.util.List;

public class Repo {
    private String mId;
    private String mTitle;
    private int mType;
    /**
     * mCover is an Image object and mImageUrl is a separate string, and neither setter fills in
     * the other.
     */
    private Image mCover;
    private int mReadCount;
    private int mLikeCount;
    private boolean mLiked;
    private int mProductCount;
    /**
     * Set on its own and not worked out from mComments, so it need not match that list's size; in
     * the same way, setLiked does not change mLikeCount.
     */
    private int mCommentCount;
    private User mAuthor;
    private List<Tag> mTags;
    /**
     * Entries are typed as the abstract RepoContent, so a reader has to check which subclass an
     * entry is, such as RepoTextContent, RepoImageContent or RepoProductContent, before reading
     * its fields.
     */
    private List<RepoContent> mContents;
    private String mModifyTime;
    private List<Comment> mComments;
    private ShareInfo mShareInfo;
    private ShareInfoMap mShareInfoMap;
    private String mImageUrl;
    /**
     * Same int as the cover source in RepoSummary, where needCoverMask tests it for 3; this class
     * offers no such test.
     */
    private int mCoverImageSource;
    private String mCoverAttachmentUrl;

    public ShareInfoMap getShareInfoMap() {
        return mShareInfoMap;
    }

    public void setShareInfoMap(ShareInfoMap shareInfoMap) {
        mShareInfoMap = shareInfoMap;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public User getAuthor() {
        return mAuthor;
    }

    public void setAuthor(User author) {
        mAuthor = author;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public Image getCover() {
        return mCover;
    }

    /**
     * The parameter has the same name as the field, which is why the this. qualifier is needed;
     * setReadCount does the same.
     */
    public void setCover(Image mCover) {
        this.mCover = mCover;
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



    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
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

    public void setReadCount(int mReadCount) {
        this.mReadCount = mReadCount;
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

    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        mTags = tags;
    }

    public List<RepoContent> getContents() {
        return mContents;
    }

    public void setContents(List<RepoContent> contents) {
        mContents = contents;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        mModifyTime = modifyTime;
    }

    public List<Comment> getComments() {
        return mComments;
    }

    public void setComments(List<Comment> comments) {
        mComments = comments;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }
}
