/*
 * Mutable model of one activity: id, time, type, posting user, praise and comment counts, comment
 * list, praise state, name map, content, feed and creation time. Each getter and setter reads or
 * stores its field as given, with no copying or checks, so unset objects stay null.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.feed.Feed;

import java.util.List;

public class HomeFollow {
    /**
     * mContent, mFeed and mCreateTime are public, so they can be changed without their setters,
     * while the other fields are private.
     */
    public String mContent;
    public Feed mFeed;
    public long mCreateTime;

    private String id;
    private long mTime;
    private int mActivityType;
    /**
     * The poster is a User here, not the UserSummary that ActivityInfo uses.
     */
    private User mPoster;
    private long mPraiseCount;
    private long mCommentCount;
    /**
     * The comment list is stored and returned by reference, so edits through getCommentModelList
     * change this object.
     */
    private List<Comment> mCommentModelList;
    private boolean mHasPraised;
    /**
     * Unlike ActivityInfo, which keeps names in a map of string arrays, this holds a NameMap
     * object.
     */
    private NameMap mNameMap;

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long mTime) {
        this.mTime = mTime;
    }

    public User getPoster() {
        return mPoster;
    }

    public void setPoster(User mPoster) {
        this.mPoster = mPoster;
    }

    public int getActivityType() {
        return mActivityType;
    }

    public void setActivityType(int mActivityType) {
        this.mActivityType = mActivityType;
    }


    public long getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(long mPraiseCount) {
        this.mPraiseCount = mPraiseCount;
    }

    public long getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(long mCommentCount) {
        this.mCommentCount = mCommentCount;
    }

    public List<Comment> getCommentModelList() {
        return mCommentModelList;
    }

    public void setCommentModelList(List<Comment> mCommentModelList) {
        this.mCommentModelList = mCommentModelList;
    }

    public boolean isHasPraised() {
        return mHasPraised;
    }

    public void setHasPraised(boolean mHasPraised) {
        this.mHasPraised = mHasPraised;
    }

    public NameMap getNameMap() {
        return mNameMap;
    }

    public void setNameMap(NameMap mNameMap) {
        this.mNameMap = mNameMap;
    }

    public Feed getFeed() {
        return mFeed;
    }

    public void setFeed(Feed mFeed) {
        this.mFeed = mFeed;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }
}
