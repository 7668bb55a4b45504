/*
 * Mutable data holder for a repo: its author, counts, cover, tags, media contents, comments, share
 * data and a nested list of recommended repos. Most fields are private behind getter and setter
 * pairs that only return or assign them, with no checks or copies, so any list passed in stays
 * shared with the caller. mAbtest, mPvid and mEssenceStatus are public; abtest and pvid have
 * setters but no getters, so readers use those fields directly. Until set, numeric fields read 0,
 * flags read false and references read null, so getComments or getTags can return null rather than
 * an empty list.
 */
package com.netease.meixue.data.model;

import java.util.List;

public class Repo {
    private String mId;
    private User mAuthor;
    /**
     * The modify time is kept as a String and is never parsed or checked here.
     */
    private String mModifyTime;
    private int mCollectCount;
    private int mCommentCount;
    private int mType;
    private List<Comment> mComments;
    private int mLikeCount;
    private boolean mLiked;
    private boolean mCreateTimeline;
    private ShareInfo mShareInfo;
    private ShareInfoMap mShareInfoMap;
    private String mImageUrl;
    private String mTitle;
    /**
     * The cover is an Image object here, while mImageUrl and mCoverAttachmentUrl are separate
     * strings; no method keeps the three consistent.
     */
    private Image mCover;
    private String mCoverAttachmentUrl;
    /**
     * Stored only; this class derives nothing from the value, unlike RepoSummary, whose
     * needCoverMask tests its own copy for 3.
     */
    private int mCoverImageSource;
    private int mShareCount;
    private List<Tag> mTags;
    public String mAbtest;
    public String mPvid;
    private int mProductCount;
    private List<Media> mContents;
    private int mReadCount;
    /**
     * The list holds Repo objects, so each recommended repo can carry its own recommends; nothing
     * here limits the depth.
     */
    private List<Repo> mRecommends;
    private String mRecommendReason;
    private boolean mPrivate;
    private IdNamePair mSkincareTag;
    /**
     * Public, yet it also has a getter and setter, so it can be changed either way.
     */
    public int mEssenceStatus;
    public int getEssenceStatus() {
        return mEssenceStatus;
    }

    public void setEssenceStatus(int essenceStatus) {
        mEssenceStatus = essenceStatus;
    }

    /**
     * praised and praiseCount are independent of mLiked and mLikeCount; no method updates one pair
     * from the other.
     */
    private boolean praised;

    private int praiseCount;

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public boolean isPraised() {
        return praised;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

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
        this.mId = id;
    }

    public User getAuthor() {
        return mAuthor;
    }

    public void setAuthor(User author) {
        this.mAuthor = author;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public Image getCover() {
        return mCover;
    }

    public void setCover(Image cover) {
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

    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        this.mLiked = liked;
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

    public int getCollectCount() {
        return mCollectCount;
    }

    public void setCollectCount(int collectCount) {
        this.mCollectCount = collectCount;
    }

    public int getShareCount() {
        return mShareCount;
    }

    public void setShareCount(int shareCount) {
        this.mShareCount = shareCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        this.mCommentCount = commentCount;
    }


    public List<Tag> getTags() {
        return mTags;
    }

    public void setTags(List<Tag> tags) {
        this.mTags = tags;
    }

    public List<Media> getContents() {
        return mContents;
    }

    public void setContents(List<Media> contents) {
        this.mContents = contents;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.mModifyTime = modifyTime;
    }

    public List<Comment> getComments() {
        return mComments;
    }

    public void setComments(List<Comment> comments) {
        this.mComments = comments;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    public void setShareInfo(ShareInfo info) {
        this.mShareInfo = info;
    }

    public boolean isCreateTimeline() {
        return mCreateTimeline;
    }

    public void setCreateTimeline(boolean createTimeline) {
        this.mCreateTimeline = createTimeline;
    }

    public List<Repo> getRecommends() {
        return mRecommends;
    }

    public void setRecommends(List<Repo> recommends) {
        this.mRecommends = recommends;
    }

    public String getRecommendReason() {
        return mRecommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.mRecommendReason = recommendReason;
    }
    /**
     * No matching getter exists, so the value is read through the public field.
     */
    public void setAbtest(String abtest) {
        this.mAbtest = abtest;
    }

    public void setPvid(String pvid) {
        this.mPvid = pvid;
    }

    public boolean isPrivate() {
        return mPrivate;
    }

    /**
     * The parameter is named aPrivate because private is a reserved word.
     */
    public void setPrivate(boolean aPrivate) {
        this.mPrivate = aPrivate;
    }

    public IdNamePair getSkincareTag() {
        return mSkincareTag;
    }

    public void setSkincareTag(IdNamePair value) {
        this.mSkincareTag = value;
    }
}
