/*
 * Mutable notice record that joins an id, text content, a creation time, a user, an action type, a
 * name map and a feed, each through a getter and a setter. The user, the map and the feed are held
 * by reference, so this object shares them with the code that set them. No setter checks its
 * argument.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.UserSummary;

import com.netease.meixue.data.model.feed.Feed;

import java.util.Map;

public class SystemNotice {

    private String mId;
    private String mContent;
    /**
     * A long that defaults to 0; no unit is applied or checked here.
     */
    private long mCreateTime;
    private UserSummary mUser;
    /**
     * Plain int with no range check; reads as 0 when unset.
     */
    private int mActionType;

    /**
     * Null until setNameMap is called; getNameMap returns the same map, not a copy.
     */
    private Map<String, String[]> mNameMap;

    /**
     * Null until setFeed is called; getFeed returns it unchanged.
     */
    private Feed mFeed;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public UserSummary getUser() {
        return mUser;
    }

    public void setUser(UserSummary mUser) {
        this.mUser = mUser;
    }

    public int getActionType() {
        return mActionType;
    }

    public void setActionType(int mActionType) {
        this.mActionType = mActionType;
    }

    public Map<String, String[]> getNameMap() {
        return mNameMap;
    }

    public void setNameMap(Map<String, String[]> mNameMap) {
        this.mNameMap = mNameMap;
    }

    public Feed getFeed() {
        return mFeed;
    }

    public void setFeed(Feed mFeed) {
        this.mFeed = mFeed;
    }
}
