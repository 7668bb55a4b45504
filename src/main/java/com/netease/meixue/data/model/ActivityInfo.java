/*
 * Mutable model of one activity entry: id, time, type, posting user, praise and comment counts,
 * content, praise state, creation time, a name map, the attached feed and two comment lists. Each
 * getter and setter reads or stores its field as given, with no copying, checks or defaults, so
 * unset objects stay null and counts stay 0.
 */
package com.netease.meixue.data.model;

import com.netease.meixue.data.model.feed.Feed;

import java.util.List;
import java.util.Map;

public class ActivityInfo {
    private String mId;
    /**
     * mTime and mCreateTime are separate values; setting one does not change the other.
     */
    private long mTime;
    private int mActivityType;
    private UserSummary mPoster;
    private long mPraiseCount;
    private long mCommentCount;
    private String mContent;
    private boolean mHasPraised;
    private long mCreateTime;
    /**
     * Maps each key to an array of names; the map and lists are returned by reference, so changes
     * through a getter's result change this object.
     */
    private Map<String, String[]> mNameMap;
    private Feed mFeed;
    private List<Comment> mComments;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public int getActivityType() {
        return mActivityType;
    }

    public void setActivityType(int activityType) {
        mActivityType = activityType;
    }

    public UserSummary getPoster() {
        return mPoster;
    }

    public void setPoster(UserSummary poster) {
        mPoster = poster;
    }

    public long getPraiseCount() {
        return mPraiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        mPraiseCount = praiseCount;
    }

    public long getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(long commentCount) {
        mCommentCount = commentCount;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    /**
     * The getter is named isHasPraised, so bean-style tools see the property as hasPraised.
     */
    public boolean isHasPraised() {
        return mHasPraised;
    }

    public void setHasPraised(boolean isHasPraised) {
        mHasPraised = isHasPraised;
    }

    public Map<String, String[]> getNameMap() {
        return mNameMap;
    }

    public void setNameMap(Map<String, String[]> nameMap) {
        mNameMap = nameMap;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public Feed getFeed() {
        return mFeed;
    }

    public void setFeed(Feed feed) {
        mFeed = feed;
    }

    public List<Comment> getComments() {
        return mComments;
    }

    public void setComments(List<Comment> comments) {
        mComments = comments;
    }

    /**
     * Unlike the other fields, hotComments is public, so it can be read or replaced directly as
     * well as through its getter and setter.
     */
    public List<Comment> hotComments;

    public List<Comment> getHotComments() {
        return hotComments;
    }

    public void setHotComments(List<Comment> hotComments) {
        this.hotComments = hotComments;
    }
}
